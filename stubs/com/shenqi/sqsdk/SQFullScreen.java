/**
 * Stand-in for the Shenqi SDK's full-screen (splash) ad (not the real SDK): puts its view in the
 * container, then posts ready, show, close.
 */
package com.shenqi.sqsdk;

import android.content.Context;
import android.view.ViewGroup;

import com.shenqi.sdk.listener.FullScreenListener;

import standin.StandIn;

public class SQFullScreen {

    public FullScreenListener listener;

    public SQFullScreen(Context context, ViewGroup container, String posId, FullScreenListener fullScreenListener, long timeout) {
        listener = fullScreenListener;
        container.addView(StandIn.adView(context));
        StandIn.post(() -> listener.onFullScreenReady(this), () -> listener.onFullScreenShow(),
                () -> listener.onFullScreenClose());
    }

    public void onDestory() {
    }
}
