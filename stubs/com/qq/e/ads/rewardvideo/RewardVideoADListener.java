package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT SDK's reward video listener (not the real SDK). */
public interface RewardVideoADListener {
    void onADShow();

    void onADExpose();

    void onReward();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onADLoad();

    void onVideoCached();

    void onError(AdError adError);
}
