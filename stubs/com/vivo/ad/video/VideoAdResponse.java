package com.vivo.ad.video;

import android.app.Activity;

import com.vivo.mobilead.video.VivoVideoAd;

import standin.StandIn;

/**
 * Stand-in for the Vivo SDK's loaded reward video (not the real SDK): playVideoAD posts show,
 * reward, then close to the listener its VivoVideoAd holds.
 */
public class VideoAdResponse {

    public final VivoVideoAd videoAd;

    public VideoAdResponse(VivoVideoAd videoAd) {
        this.videoAd = videoAd;
    }

    public void playVideoAD(Activity activity) {
        StandIn.post(() -> videoAd.listener.onAdShow(), () -> videoAd.listener.onReward(),
                () -> videoAd.listener.onAdClose());
    }
}
