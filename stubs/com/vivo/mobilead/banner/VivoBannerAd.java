package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;

import standin.StandIn;

/** Stand-in for the Vivo SDK's banner (not the real SDK): it always fills; made, it posts ready, then show. */
public class VivoBannerAd {

    public IAdListener listener;
    private final Activity activity;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        StandIn.post(() -> this.listener.onAdReady(), () -> this.listener.onAdShow());
    }

    public View getAdView() {
        return StandIn.adView(activity);
    }

    public void destroy() {
    }
}
