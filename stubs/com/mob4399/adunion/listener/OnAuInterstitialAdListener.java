/** Stand-in for the 4399 ad union SDK's interstitial listener (not the real SDK). */
package com.mob4399.adunion.listener;

import android.view.View;

public interface OnAuInterstitialAdListener {

    void onAdLoaded(View adView);

    void onAdClicked();

    void onAdShow();

    void onAdClose();

    void onAdError(int code, String message);
}
