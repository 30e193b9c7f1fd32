/*
 * Adapts the bytedance open ad SDK's banner, interstitial, reward video and splash ads to the
 * ADManager contract through one shared instance. initApplication configures TTAdSdk and initSdk
 * then creates adNative, which every request uses, so both must run before any load. Loading is
 * two steps: initBanner, loadInterstitial and loadRewardVideo store ids and, for the last two,
 * build AdSlots, while loadBanner, destroyBanner and showBanner send the requests, the last two
 * after reporting a LOAD event through ReportSender. Inner callback classes keep the loaded ad in
 * a field, set a loaded flag and notify the CloseListener wrappers; showInterstitial and
 * showRewardVideo then display those ads on appContext cast to Activity.
 */
package ads.toutiao;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

import listener.AdCallback;
import listener.BannerCloseListener;
import listener.BannerListener2;
import listener.InterstitialCloseListener;
import listener.InterstitialListener2;
import listener.RewardVideoListener;
import listener.SplashCloseListener;
import listener.SplashListener;
import listener.VideoCloseListener;
import model.AdParams;
import model.AdType2;
import model.EventType;
import config.Config;
import manager.ADManager;
import manager.AdSdkManager;
import app.net.ReportSender;
import app.util.ConfigStore;
import app.util.Dispatcher;
import app.util.Logger;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 头条广告管理类
 */
public class TouTiaoAdapter extends ADManager {

    /**
     * Created once by getInstance and shared afterwards.
     */
    public static TouTiaoAdapter instance;
    public AdParams adConfig;
    /**
     * Slots are built before the request that uses them: bannerSlot on each loadBanner, the others
     * by loadSplash, loadInterstitial and loadRewardVideo.
     */
    public AdSlot bannerSlot, splashSlot, interstitialSlot;
    public AdSlot rewardSlot;
    /**
     * Set by initSdk from TTAdSdk.getAdManager.
     */
    public TTAdManager adManager;

    public String rewardId;
    public String bannerId, interstitialId, splashId;
    public SplashCloseListener splashListener;
    public BannerCloseListener bannerListener;
    public InterstitialCloseListener interstitialListener;
    public VideoCloseListener videoListener;
    public TTNativeExpressAd bannerAd;
    public TTNativeExpressAd interstitialAd;
    /**
     * Null until initSdk runs; every ad request goes through it.
     */
    public TTAdNative adNative;
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Instance field set by initBanner, loadSplash, loadInterstitial and loadRewardVideo; the
     * dislike callbacks and both show methods cast it to Activity.
     */
    public Context appContext;

    /**
     * The outer null test avoids locking once the instance exists; the inner one keeps two racing
     * threads from creating two.
     */
    public static TouTiaoAdapter getInstance() {
        if (instance == null) {
            synchronized (TouTiaoAdapter.class) {
                if (instance == null) {
                    instance = new TouTiaoAdapter();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadBanner() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(Dispatcher.resolveId(appContext, bannerId))
                .setSupportDeepLink(true);
        WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Without a WindowManager the new DisplayMetrics keeps its default widthPixels of 0, so
        // the banner width becomes 0.5, cast to 0.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        float width = metrics.widthPixels;
        // Example: 1080 px at density 3.0 gives 1080 / 3 + 0.5 = 360.5, which the int cast below
        // cuts to 360; adding 0.5 makes that cast round to nearest. If the conversion throws, the
        // raw pixel width is kept.
        try {
            // 屏幕宽度像素转换为dp
            width = width / appContext.getResources().getDisplayMetrics().density + 0.5F;
        } catch (Exception e) {
            // 转换失败时使用像素宽度
        }
        // The banner asks for the screen width in dp and a fixed height of 80.
        bannerSlot = builder
                        // banner设置
                .setExpressViewAcceptedSize((int) width, 80)
                .build();
        super.loadBanner();
        // The request needs adNative from initSdk; its result arrives in a new BannerCallback.
        adNative.loadBannerExpressAd(bannerSlot, new BannerCallback());
    }

    /**
     * Both receives the load result and, through setExpressInteractionListener(this), the render
     * events of the loaded ad. Load errors, clicks, shows and render failures are ignored.
     */
    class BannerCallback implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {

        @Override
        public void onError(int code, String message) {
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // An empty or null result returns without telling the listener.
            if (ads == null || ads.size() == 0) {
                return;
            }
            // Only the first ad returned is used.
            TTNativeExpressAd mTTAd = ads.get(0);
            // A banner from an earlier load is released and its view taken out.
            if (bannerAd != null) {
                bannerAd.destroy();
            }
            bannerContainer.removeAllViews();
            bannerAd = mTTAd;
            // 将广告的展示布局追加到容器中
            bannerContainer.addView(mTTAd.getExpressAdView());
            // A dislike the user picks removes the banner and is reported as the banner closing.
            mTTAd.setDislikeCallback((Activity) appContext, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int i, String s) {
                    bannerContainer.removeAllViews();
                    // bannerListener is not null-checked, so setBannerListener must have run
                    // before a dislike is picked.
                    bannerListener.onClose();
                }

                @Override
                public void onCancel() {

                }
            });
            mTTAd.setExpressInteractionListener(this);
            // The banner counts as received only after rendering, when onRenderSuccess sets
            // bannerLoaded and notifies the listener.
            mTTAd.render();
        }

        @Override
        public void onAdClicked(View view, int type) {
        }

        @Override
        public void onAdShow(View view, int type) {
        }

        @Override
        public void onRenderSuccess(View view, float v, float v1) {
            bannerLoaded = true;
            // setBannerListener must have run before a render can succeed, since the listener is
            // called without a check.
            bannerListener.onBannerReceived();
        }

        @Override
        public void onRenderFail(View view, String s, int i) {
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        // The banner and the interstitial are released here.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy(activity);
    }

    @Override
    public void loadSplash(Activity context, AdParams adConfig, String posId, SplashListener listener) {
        super.loadSplash(context, adConfig, posId, listener);
        appContext = context;
        splashId = posId;
        // Stored because SplashCallback adds the splash view to this adConfig's container.
        this.adConfig = adConfig;
        splashListener = new SplashCloseListener(listener);
        splashSlot = new AdSlot.Builder().setCodeId(Dispatcher.resolveId(appContext, splashId))
                .setSupportDeepLink(true)
                        // 广告接受的尺寸
                .setImageAcceptedSize(1080, 1920)
                .build();
        // 加载开屏广告
        adNative.loadSplashAd(splashSlot, new SplashCallback(), 5000);
    }

    @Override
    public void initApplication(Application application) {
        // init 整个SDK
        TTAdSdk.init(application, new TTAdConfig.Builder()
                .appId(ConfigStore.getInstance().getString("TT_appid"))
                        // 不使用TextureView
                .useTextureView(false)
                .appName(ConfigStore.getInstance().getString("TT_appName"))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(Config.debugMode)
                // 允许直接下载的网络类型
                .directDownloadNetworkType(new int[]{4, 3})
                .supportMultiProcess(true)
                .build());
    }

    @Override
    public void initSdk(Context context, AdCallback callback) {
        Logger.logDebug("ADManger init");
        // Success is reported at once and without a condition, after adNative has been created.
        this.adManager = TTAdSdk.getAdManager();
        //创建TTAdNative对象,用于调用广告请求接口
        adNative = adManager.createAdNative(context);
        callback.onEvent();
    }

    @Override
    public void initBanner(Context context, AdParams adConfig, String pos) {
        // Only the id and context are kept; loadBanner builds the slot.
        super.initBanner(context, adConfig, pos);
        this.bannerId = pos;
        this.appContext = context;
    }

    @Override
    public void loadInterstitial(Context context, String posId) {
        Logger.logDebug("ADManger initInstitial");
        interstitialId = posId;
        appContext = context;
        // TT_interstitial_w and TT_interstitial_h must both hold decimal integers; otherwise
        // Integer.valueOf throws NumberFormatException and no slot is built. One ad is requested.
        interstitialSlot = new AdSlot.Builder()
                .setCodeId(Dispatcher.resolveId(appContext, interstitialId))
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(600, 600)
                .setExpressViewAcceptedSize(Integer.valueOf(ConfigStore.getInstance().getString("TT_interstitial_w")),
                        Integer.valueOf(ConfigStore.getInstance().getString("TT_interstitial_h")))
                .build();
    }

    @Override
    public void setBannerListener(BannerListener2 listener) {
        Logger.logDebug("ADManger setBannerListener");
        this.bannerListener = new BannerCloseListener(listener);
    }

    @Override
    public void setInterstitialListener(InterstitialListener2 listener) {
        interstitialListener = new InterstitialCloseListener(listener);
    }

    @Override
    public void setRewardListener(RewardVideoListener listener) {
        Logger.logDebug("ADManger setVideoListener");
        videoListener = new VideoCloseListener(listener);
    }

    @Override
    public void destroyBanner() {
        Logger.logDebug("ADManger loadInterstitial");
        // An INTERSTITIAL LOAD event is reported before the request. interstitialSlot must already
        // have been built by loadInterstitial; the result arrives in NativeExpressCallback.
        ReportSender.report(AdSdkManager.getInstance().context,
                AdSdkManager.getInstance().appId,
                AdSdkManager.getInstance().channelCode,
                AdType2.INTERSTITIAL, EventType.LOAD);
        adNative.loadInteractionExpressAd(interstitialSlot, new NativeExpressCallback());
    }

    @Override
    public void loadRewardVideo(Context context, String pos) {
        this.rewardId = pos;
        appContext = context;

        // Orientation is read once, here. A later rotation keeps the old value until
        // loadRewardVideo(context, pos) runs again.
        rewardSlot = new AdSlot.Builder()
                .setCodeId(Dispatcher.resolveId(appContext, rewardId)) // 广告位id
                .setSupportDeepLink(true)
                .setAdCount(2) // 请求广告数量为1到3条
                .setImageAcceptedSize(1080, 1920) // 设置激励视频的大小
                .setRewardName("") // 奖励的名称
                .setRewardAmount(0)  // 奖励的数量
                .setUserID("")// 用户id,必传参数
                .setOrientation(appContext.getResources().getConfiguration().orientation)// 必填参数，期望视频的播放方向
                .setMediaExtra("") // 附加参数，可选
                .build();
    }

    @Override
    public void showInterstitial() {
        // interstitialAd is set only when a load returns at least one ad, so showing before that
        // throws NullPointerException.
        super.showInterstitial();
        // 在activity上弹出广告
        interstitialAd.showInteractionExpressAd((Activity) appContext);
    }

    @Override
    public void showBanner() {
        Logger.logDebug("ADManger loadRewardedVideoAd");
        // A VIDEO LOAD event is reported, then a reward video is requested with the rewardSlot
        // from loadRewardVideo; the result arrives in RewardVideoCallback.
        ReportSender.report(AdSdkManager.getInstance().context,
                AdSdkManager.getInstance().appId,
                AdSdkManager.getInstance().channelCode,
                AdType2.VIDEO, EventType.LOAD);
        adNative.loadRewardVideoAd(rewardSlot, new RewardVideoCallback());
    }

    @Override
    public void showRewardVideo() {
        // rewardVideoAd is set only after a successful load, so this needs showBanner to have
        // loaded one.
        super.showRewardVideo();
        // 在activity上弹出广告
        rewardVideoAd.showRewardVideoAd((Activity) appContext);
    }

    /**
     * Load errors and cache notices are ignored; only a loaded ad reaches the listener.
     */
    class RewardVideoCallback implements TTAdNative.RewardVideoAdListener {

        @Override
        public void onError(int code, String message) {
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            // The interaction listener is attached before the ad is stored and announced, so a
            // show after onReceived already reports close and reward.
            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdVideoBarClick() {

                }

                @Override
                public void onAdClose() {
                    // The reward was reported by onRewardVerify, before the close.
                    videoListener.onClose();
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onRewardVerify(
                        boolean rewardVerify, int rewardAmount, String rewardName) {
                    // The verification result is passed on as given, so a failed check reaches the
                    // listener as onReward(false).
                    videoListener.onReward(rewardVerify);
                }

                @Override
                public void onSkippedVideo() {

                }
            });

            // The ad is stored and flagged loaded before the listener hears of it, so a show
            // started from onReceived finds it.
            rewardVideoAd = ad;
            rewardLoaded = true;
            videoListener.onReceived();
        }

        @Override
        public void onRewardVideoCached() {
        }
    }

    /**
     * Keeps the first interstitial returned and counts it as loaded only after rendering succeeds.
     */
    class NativeExpressCallback implements TTAdNative.NativeExpressAdListener {

        @Override
        public void onError(int code, String message) {
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            if (ads == null || ads.size() == 0) {
                return;
            }
            TTNativeExpressAd ad = ads.get(0);
            // Stored before rendering, so showInterstitial can reach this ad even if its render
            // later fails.
            interstitialAd = ad;
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    interstitialLoaded = true;
                    interstitialListener.onInterstitialReceived();
                }
            });

            ad.setDislikeCallback((Activity) appContext, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    // Opening the dislike options is reported as the interstitial closing; picking
                    // or cancelling an option does nothing.
                    interstitialListener.onClose();
                }

                @Override
                public void onSelected(int position, String value) {

                }

                @Override
                public void onCancel() {

                }
            });

            // Rendering leads to onRenderSuccess, which sets interstitialLoaded and notifies the
            // listener.
            ad.render();
        }
    }

    class SplashCallback implements TTAdNative.SplashAdListener {

        @Override
        public void onError(int code, String message) {
            // A load error and a fetch timeout both close the splash, so the app moves on without
            // an ad.
            splashListener.onClose();
        }

        @Override
        public void onTimeout() {
            splashListener.onClose();
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ad) {
            // A null ad returns without closing the splash listener.
            if (ad == null) {
                return;
            }
            //获取splashView
            View view = ad.getSplashView();
            //把SplashView添加到ViewGroup中.
            if (view != null) {
                // A null view adds nothing, and the splash then closes only through skip or
                // time-over.
                adConfig.getContainer().addView(view);
            }

            //设置SplashView的交互监听器
            ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onAdSkip() {
                    // A skip, the countdown's end, an error or a fetch timeout closes the splash.
                    splashListener.onClose();
                }

                @Override
                public void onAdTimeOver() {
                    splashListener.onClose();
                }
            });
        }
    }
}
