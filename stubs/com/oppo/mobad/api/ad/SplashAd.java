package com.oppo.mobad.api.ad;

import android.app.Activity;

import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

import standin.StandIn;

/**
 * Stand-in for the Oppo SDK's splash (not the real SDK): it fetches on construction and posts
 * present, then dismissed.
 */
public class SplashAd {

    public ISplashAdListener listener;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        StandIn.post(() -> this.listener.onAdPresent(), () -> this.listener.onAdDismissed());
    }

    /**
     * Empty here; the Oppo SDK's destroyAd releases the splash.
     */
    public void destroyAd() {
    }
}
