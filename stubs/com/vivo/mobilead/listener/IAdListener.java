package com.vivo.mobilead.listener;

import com.vivo.ad.model.AdError;

/** Stand-in for the Vivo SDK's banner and interstitial listener (not the real SDK). */
public interface IAdListener {

    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdFailed(AdError adError);

    void onAdClose();
}
