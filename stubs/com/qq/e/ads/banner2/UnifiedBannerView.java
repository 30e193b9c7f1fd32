package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import standin.StandIn;

/**
 * Stand-in for the GDT SDK's banner view (not the real SDK): it is itself the view that goes into
 * the container, holding the plain ad view; loadAD() posts received, then exposure.
 */
public class UnifiedBannerView extends FrameLayout {

    public UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        addView(StandIn.adView(activity), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The interval is ignored here; the GDT SDK refreshes the banner on it.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        StandIn.post(() -> listener.onADReceive(), () -> listener.onADExposure());
    }

    public void destroy() {
    }
}
