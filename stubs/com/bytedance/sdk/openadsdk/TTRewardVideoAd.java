package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.StandIn;

/**
 * Stand-in for the TouTiao SDK's reward video ad (not the real SDK): a show posts shown, reward
 * verify, then close.
 */
public class TTRewardVideoAd {

    public RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        // The reward has amount 0 and an empty name, and onVideoComplete never comes, unlike the
        // SDK's playback.
        StandIn.post(
                () -> listener.onAdShow(),
                () -> listener.onRewardVerify(true, 0, ""),
                () -> listener.onAdClose());
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
