package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.view.View;

import com.oppo.mobad.api.listener.IBannerAdListener;

import standin.StandIn;

/**
 * Stand-in for the Oppo SDK's banner (not the real SDK): getAdView() gives the plain ad view at
 * once; loadAd() posts ready, then present. The listener comes by setAdListener, so a step finding
 * none is skipped.
 */
public class BannerAd {

    public IBannerAdListener listener;
    private final View adView;

    public BannerAd(Activity activity, String posId) {
        adView = StandIn.adView(activity);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        StandIn.post(() -> {
            if (listener != null) {
                listener.onAdReady();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdPresent();
            }
        });
    }

    /**
     * Empty here; the Oppo SDK's destroyAd releases the banner.
     */
    public void destroyAd() {
    }
}
