package com.miui.zeus.mimo.sdk.listener;

/** Stand-in for the Mimo SDK's reward-video listener (not the real SDK): the ad events plus the video's own. */
public interface MimoVideoListener extends MimoAdListener {

    void onVideoStart();

    void onVideoCompleted();

    void onVideoError(String message);

    void onStimulateSuccess();
}
