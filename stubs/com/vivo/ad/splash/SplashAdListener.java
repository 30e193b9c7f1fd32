package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

/** Stand-in for the Vivo SDK's splash listener (not the real SDK). */
public interface SplashAdListener {

    void onAdReady();

    void onAdFailed(AdError adError);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
