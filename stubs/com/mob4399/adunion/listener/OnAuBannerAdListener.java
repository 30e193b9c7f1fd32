/** Stand-in for the 4399 ad union SDK's banner listener (not the real SDK). */
package com.mob4399.adunion.listener;

import android.view.View;

public interface OnAuBannerAdListener {

    void onAdLoaded(View adView);

    void onAdClicked();

    void onAdShow();

    void onAdClose();

    void onAdError(int code, String message);
}
