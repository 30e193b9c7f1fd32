package com.oppo.mobad.api.ad;

import android.app.Activity;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

import standin.StandIn;

/**
 * Stand-in for the Oppo SDK's interstitial (not the real SDK): loadAd() posts ready; showAd()
 * posts show, then close. The listener comes by setAdListener, so a step finding none is skipped.
 */
public class InterstitialAd {

    public IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(() -> {
            if (listener != null) {
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        StandIn.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
    }

    /**
     * Empty here; the Oppo SDK's destroyAd releases the ad.
     */
    public void destroyAd() {
    }
}
