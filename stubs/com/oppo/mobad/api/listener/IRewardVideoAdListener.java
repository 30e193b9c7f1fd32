package com.oppo.mobad.api.listener;

/** Stand-in for the Oppo SDK's reward video listener (not the real SDK). */
public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdClose();

    void onAdShow();

    void onAdClick();

    void onAdReady();
}
