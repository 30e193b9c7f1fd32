package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;

import standin.StandIn;

/** Stand-in for the Vivo SDK's reward video (not the real SDK): loadAd posts ready with a VideoAdResponse. */
public class VivoVideoAd {

    public VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(() -> listener.onAdReady(new VideoAdResponse(this)));
    }

    public ActivityBridge getActivityBridge() {
        return new ActivityBridge();
    }
}
