package com.oppo.mobad.api.listener;

/** Stand-in for the Oppo SDK's interstitial listener (not the real SDK). */
public interface IInterstitialAdListener {
    void onAdShow();

    void onAdReady();

    void onAdFailed(String msg);

    void onAdClick();

    void onAdClose();
}
