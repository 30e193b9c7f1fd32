package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import standin.StandIn;

/**
 * Stand-in for the GDT SDK's reward video (not the real SDK): loadAD() posts loaded; showAD()
 * posts show, reward, then close.
 */
public class RewardVideoAD {

    public RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.post(() -> listener.onADLoad());
    }

    public void showAD() {
        StandIn.post(() -> listener.onADShow(), () -> listener.onReward(), () -> listener.onADClose());
    }
}
