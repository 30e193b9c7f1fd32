/**
 * Stand-in for the 4399 ad union SDK's interstitial (not the real SDK): loads on construction;
 * show posts show, then close.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.view.View;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

import standin.StandIn;

public class AdUnionInterstitial {

    public OnAuInterstitialAdListener listener;

    public AdUnionInterstitial(Activity activity, String posId, OnAuInterstitialAdListener adListener) {
        listener = adListener;
        View adView = StandIn.adView(activity);
        StandIn.post(() -> listener.onAdLoaded(adView));
    }

    public void show() {
        StandIn.post(() -> listener.onAdShow(), () -> listener.onAdClose());
    }
}
