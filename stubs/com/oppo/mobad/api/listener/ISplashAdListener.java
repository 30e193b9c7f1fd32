package com.oppo.mobad.api.listener;

/** Stand-in for the Oppo SDK's splash listener (not the real SDK). */
public interface ISplashAdListener {
    void onAdPresent();

    void onAdTick(long millisUntilFinished);

    void onAdFailed(String reason);

    void onAdClick();

    void onAdDismissed();
}
