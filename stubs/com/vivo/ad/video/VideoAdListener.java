package com.vivo.ad.video;

import com.vivo.ad.model.AdError;

/** Stand-in for the Vivo SDK's reward-video listener (not the real SDK). */
public interface VideoAdListener {

    void onAdReady(VideoAdResponse videoAdResponse);

    void onAdFailed(AdError adError);

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onVideoCompletion();

    void onReward();
}
