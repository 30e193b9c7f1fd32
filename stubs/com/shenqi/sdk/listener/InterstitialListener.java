/** Stand-in for the Shenqi SDK's interstitial listener (not the real SDK). */
package com.shenqi.sdk.listener;

public interface InterstitialListener {

    void onInterstitialClick();

    void onInterstitialClose();

    void onInterstitialShow();

    void onInterstitialReady();

    void onInterstitialFailed();
}
