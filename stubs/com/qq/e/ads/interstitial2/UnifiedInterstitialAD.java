package com.qq.e.ads.interstitial2;

import android.app.Activity;

import standin.StandIn;

/**
 * Stand-in for the GDT SDK's interstitial (not the real SDK): loadAD() posts received;
 * showAsPopupWindow() posts opened, then closed.
 */
public class UnifiedInterstitialAD {

    public UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.post(() -> listener.onADReceive());
    }

    public void showAsPopupWindow() {
        StandIn.post(() -> listener.onADOpened(), () -> listener.onADClosed());
    }

    public void destroy() {
    }
}
