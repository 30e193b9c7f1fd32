package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import standin.StandIn;

/**
 * Stand-in for the GDT SDK's splash (not the real SDK): fetchAndShowIn(container) puts the plain
 * ad view in the container and posts loaded, present, then dismissed.
 */
public class SplashAD {

    public SplashADListener listener;

    public SplashAD(Activity activity, View skipView, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        container.addView(StandIn.adView(container.getContext()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Passes a fixed expiry of 0; the GDT SDK passes the ad's expiry time.
        StandIn.post(() -> listener.onADLoaded(0L), () -> listener.onADPresent(), () -> listener.onADDismissed());
    }
}
