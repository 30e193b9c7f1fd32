package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.splash.SplashAdListener;

import standin.StandIn;

/** Stand-in for the Vivo SDK's splash (not the real SDK): loadAd posts ready, show, then close. */
public class VivoSplashAd {

    public SplashAdListener listener;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(() -> listener.onAdReady(), () -> listener.onAdShow(), () -> listener.onAdClose());
    }
}
