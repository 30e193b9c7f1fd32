/**
 * Stand-in for the Shenqi SDK's banner (not the real SDK): puts its view in the container, then
 * posts ready, show.
 */
package com.shenqi.sqsdk;

import android.content.Context;
import android.view.ViewGroup;

import com.shenqi.sdk.listener.BannerListener;

import standin.StandIn;

public class SQBanner {

    public BannerListener listener;

    public SQBanner(Context context, String posId, ViewGroup container, BannerListener bannerListener) {
        listener = bannerListener;
        container.addView(StandIn.adView(context));
        StandIn.post(() -> listener.onBannerReady(), () -> listener.onBannerShow());
    }

    public void onDestory() {
    }
}
