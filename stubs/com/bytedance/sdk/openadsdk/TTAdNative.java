package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

import standin.StandIn;

/**
 * Stand-in for the TouTiao SDK's ad loader (not the real SDK): a network that always fills. Each
 * load keeps its listener in a public field (one per ad kind) and posts the loaded callbacks.
 */
public class TTAdNative {

    public final Context context;
    public NativeExpressAdListener bannerListener;
    public NativeExpressAdListener interactionListener;
    public RewardVideoAdListener rewardVideoListener;
    public SplashAdListener splashListener;

    public TTAdNative(Context context) {
        this.context = context;
    }

    /** Posts the loaded list of one ad; the ad renders when asked to. */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        // The slot is ignored and no request is made, so onError never comes. The TouTiao SDK
        // loads over the network and reports failures there.
        bannerListener = listener;
        TTNativeExpressAd ad = new TTNativeExpressAd(context);
        StandIn.post(() -> bannerListener.onNativeExpressAdLoad(Collections.singletonList(ad)));
    }

    /** Posts the loaded list of one ad; the ad renders when asked to. */
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        interactionListener = listener;
        TTNativeExpressAd ad = new TTNativeExpressAd(context);
        StandIn.post(() -> interactionListener.onNativeExpressAdLoad(Collections.singletonList(ad)));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        rewardVideoListener = listener;
        TTRewardVideoAd ad = new TTRewardVideoAd();
        StandIn.post(() -> rewardVideoListener.onRewardVideoAdLoad(ad));
    }

    /** Posts onSplashAdLoad, then the ad's onAdShow and, the countdown over, onAdTimeOver. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        // The timeout is ignored here, so onTimeout never comes.
        splashListener = listener;
        TTSplashAd ad = new TTSplashAd(context);
        StandIn.post(
                () -> splashListener.onSplashAdLoad(ad),
                () -> ad.listener.onAdShow(ad.getSplashView(), 0),
                () -> ad.listener.onAdTimeOver());
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);

        default void onRenderSuccess(View view, float width, float height) {
        }

        default void onRenderFail(View view, String message, int code) {
        }
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
