package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.StandIn;

/**
 * Stand-in for the TouTiao SDK's express ad, banner or interstitial (not the real SDK): its view
 * is the plain ad view; render posts onRenderSuccess; an interstitial show posts onAdShow, then the
 * dislike callback's onShow.
 */
public class TTNativeExpressAd {

    public ExpressAdInteractionListener listener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private final Context context;
    private View view;

    public TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = StandIn.adView(context);
        }
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /**
     * Always posts onRenderSuccess with zero size; the TouTiao SDK renders the ad and may report
     * onRenderFail.
     */
    public void render() {
        StandIn.post(() -> listener.onRenderSuccess(getExpressAdView(), 0, 0));
    }

    public void showInteractionExpressAd(Activity activity) {
        StandIn.post(
                () -> listener.onAdShow(getExpressAdView(), 0),
                () -> dislikeCallback.onShow());
    }

    /**
     * Empty here; the SDK releases the ad.
     */
    public void destroy() {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
