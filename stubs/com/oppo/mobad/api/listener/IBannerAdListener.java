package com.oppo.mobad.api.listener;

/** Stand-in for the Oppo SDK's banner listener (not the real SDK). */
public interface IBannerAdListener {
    void onAdReady();

    void onAdFailed(String msg);

    void onAdPresent();

    void onAdClick();

    void onAdClose();
}
