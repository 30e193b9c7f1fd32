/**
 * Stand-in for the 4399 ad union SDK's reward video (not the real SDK): loads on construction;
 * show posts show, reward, then close.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.view.View;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

import standin.StandIn;

public class AdUnionVideo {

    public OnAuVideoAdListener listener;

    public AdUnionVideo(Activity activity, String posId, OnAuVideoAdListener adListener) {
        listener = adListener;
        View adView = StandIn.adView(activity);
        StandIn.post(() -> listener.onAdLoaded(adView));
    }

    public void show() {
        StandIn.post(() -> listener.onAdShow(), () -> listener.onReward(true), () -> listener.onAdClose());
    }
}
