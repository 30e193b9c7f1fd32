/**
 * Stand-in for the 4399 ad union SDK's banner (not the real SDK): a load posts loaded with the ad
 * view, then show.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.view.View;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

import standin.StandIn;

public class AdUnionBanner {

    public OnAuBannerAdListener listener;

    public void loadBanner(Activity activity, String posId, OnAuBannerAdListener adListener) {
        listener = adListener;
        View adView = StandIn.adView(activity);
        StandIn.post(() -> listener.onAdLoaded(adView), () -> listener.onAdShow());
    }
}
