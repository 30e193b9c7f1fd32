package com.miui.zeus.mimo.sdk.listener;

/** Stand-in for the Mimo SDK's ad listener (not the real SDK). */
public interface MimoAdListener {

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String message);

    void onAdLoaded(int count);
}
