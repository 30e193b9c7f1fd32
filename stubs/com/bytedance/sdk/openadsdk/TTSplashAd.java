package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.StandIn;

/** Stand-in for the TouTiao SDK's splash ad (not the real SDK): its view is the plain ad view. */
public class TTSplashAd {

    public AdInteractionListener listener;
    private final Context context;
    private View view;

    public TTSplashAd(Context context) {
        this.context = context;
    }

    public View getSplashView() {
        if (view == null) {
            view = StandIn.adView(context);
        }
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
