/**
 * Stand-in for the Shenqi SDK's reward video (not the real SDK): a fetch posts ready, after which
 * it is ready; a play posts show, completed, then close.
 */
package com.shenqi.sqsdk;

import android.app.Activity;
import android.content.Context;

import com.shenqi.sdk.listener.VideoListener;

import standin.StandIn;

public class SQVideo {

    public VideoListener listener;
    public boolean ready;

    public SQVideo(Context context, String posId, VideoListener videoListener) {
        listener = videoListener;
    }

    public void fetcgedVideo() {
        StandIn.post(() -> {
            ready = true;
            listener.onVideoReady();
        });
    }

    public boolean isVideoReady() {
        return ready;
    }

    public void playVideoAd(Activity activity) {
        StandIn.post(() -> listener.onVideoShow(), () -> listener.onVideoCompeleted(), () -> listener.onVideoClose());
    }

    public void onDestory() {
        ready = false;
    }
}
