package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;

import standin.StandIn;

/** Stand-in for the Vivo SDK's interstitial (not the real SDK): load posts ready; showAd posts show, then close. */
public class VivoInterstitialAd {

    public IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.post(() -> listener.onAdReady());
    }

    public void showAd() {
        StandIn.post(() -> listener.onAdShow(), () -> listener.onAdClose());
    }
}
