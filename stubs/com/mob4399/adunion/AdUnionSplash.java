/**
 * Stand-in for the 4399 ad union SDK's splash (not the real SDK): puts its view in the container,
 * posts loaded, show, then close.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuSplashAdListener;

import standin.StandIn;

public class AdUnionSplash {

    public OnAuSplashAdListener listener;

    public void loadSplashAd(Activity activity, ViewGroup container, String posId, OnAuSplashAdListener adListener) {
        listener = adListener;
        View adView = StandIn.adView(activity);
        container.addView(adView);
        StandIn.post(() -> listener.onAdLoaded(adView), () -> listener.onAdShow(), () -> listener.onAdClose());
    }
}
