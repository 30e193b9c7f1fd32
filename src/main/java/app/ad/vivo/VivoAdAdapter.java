/*
 * Adapts the vivo ad SDK to ADManager for splash, banner, interstitial and reward-video ads,
 * through a lazily created singleton. Each load method records the caller's context and placement
 * id, resolves the id with Dispatcher.resolveId, and builds a vivo ad object bound to an inner
 * listener. That listener forwards SDK events to the caller's wrapped listeners. Most methods cast
 * the stored context to Activity, so it must be one. The reward video needs a fixed order:
 * loadRewardVideo creates videoAd, showBanner calls loadAd, the listener's onAdReady stores the
 * response, and only then can showRewardVideo play it and take the ActivityBridge that onPause and
 * onResume forward to.
 */
package app.ad.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import listener.BannerCloseListener;
import listener.BannerListener2;
import listener.AdCallback;
import listener.InterstitialCloseListener;
import listener.InterstitialListener2;
import listener.RewardVideoListener;
import listener.SplashCloseListener;
import listener.SplashListener;
import listener.VideoCloseListener;

import app.util.ConfigStore;
import app.util.Dispatcher;
import app.util.Logger;
import manager.ADManager;
import model.AdParams;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class VivoAdAdapter extends ADManager {

    /**
     * Shared instance, created on the first getInstance call and never cleared in this class.
     */
    public static VivoAdAdapter instance;
    /**
     * Holds the context from the most recent load or init call. The banner, interstitial and video
     * paths cast it to Activity.
     */
    public Context context;

    public String splashId, bannerId, interstitialId, videoId;
    public VivoSplashAd splashAd;
    public VivoBannerAd bannerAd;
    public VivoInterstitialAd interstitialAd;
    public VivoVideoAd videoAd;
    /**
     * Set by VivoVideoListener.onAdReady. showRewardVideo does nothing while it is null.
     */
    public VideoAdResponse videoAdResponse;
    /**
     * Taken from videoAd when a video starts playing. onPause and onResume forward to it only once
     * it is set.
     */
    public ActivityBridge activityBridge;

    public SplashCloseListener splashWrapper;

    public BannerCloseListener bannerWrapper;
    public InterstitialCloseListener interstitialWrapper;
    public VideoCloseListener videoWrapper;

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists, and the
     * inner test stops a second instance when two threads both saw null.
     */
    public static VivoAdAdapter getInstance() {

        if (instance == null) {
            synchronized (VivoAdAdapter.class) {
                if (instance == null) {
                    instance = new VivoAdAdapter();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
        // bannerId and context come from initBanner, which must run before this.
        BannerAdParams.Builder builder = new BannerAdParams.Builder(Dispatcher.resolveId(context, bannerId));
        //设置轮播时间
        builder.setRefreshIntervalSeconds(30);
        // Each call builds a new VivoBannerAd and overwrites bannerAd, so onDestroy destroys only
        // the latest one.
        bannerAd = new VivoBannerAd((Activity) context, builder.build(), new VivoBannerListener());
        View view = bannerAd.getAdView();
        // If the SDK gives no view, the container is left as it was. Otherwise old views are
        // removed so that only this banner remains, at full width and wrapped height.
        if (view != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            bannerContainer.removeAllViews();
            bannerContainer.addView(view, params);

        }
    }

    @Override
    public void onDestroy(Activity activity) {
        // Only the banner is destroyed here. The splash, interstitial and video objects have no
        // destroy step in this method.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy(activity);
    }

    @Override
    public void loadSplash(Activity context, AdParams adParams, String splashId, SplashListener splashListener) {

        super.loadSplash(context, adParams, splashId, splashListener);
        this.context = context;
        this.splashId = splashId;
        // Built before the splash ad is created, so VivoSplashListener finds it set on the first
        // callback.
        this.splashWrapper = new SplashCloseListener(splashListener);
        SplashAdParams.Builder builder = new SplashAdParams.Builder(Dispatcher.resolveId(this.context, this.splashId));
        //设置开屏广告拉取超时时间
        builder.setFetchTimeout(3000);
        //自定义应用名称和应用简要信息
        builder.setAppTitle(ConfigStore.getInstance().getString("VIVO_splash_title"));
        // Title and description are read from ConfigStore under the VIVO_splash_ keys.
        builder.setAppDesc(ConfigStore.getInstance().getString("VIVO_splash_desc"));
        //设置开屏拉起屏幕方向，包括横屏和竖屏
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // A landscape configuration selects 2. Portrait or an undefined orientation selects 1.
            builder.setSplashOrientation(2);
        } else {
            builder.setSplashOrientation(1);
        }
        splashAd = new VivoSplashAd(context, new VivoSplashListener(), builder.build());
        // Starts the fetch with the timeout, texts and orientation set on the builder. Results
        // arrive on VivoSplashListener.
        splashAd.loadAd();
    }

    @Override
    public void initSdk(Context context, AdCallback adCallback) {

        this.context = context;
        Logger.logError("vivo的appid: " + ConfigStore.getInstance().getString("VIVO_appid"));
        // Needs an Activity context, because the SDK is initialised with that activity's
        // Application. The app id is read from ConfigStore under VIVO_appid.
        VivoAdManager.getInstance().init(((Activity) context).getApplication(), ConfigStore.getInstance().getString("VIVO_appid"));
        // Fires right after init returns, without waiting for any SDK result.
        adCallback.onEvent();
    }

    @Override
    public void initBanner(Context context, AdParams adParams, String bannerId) {
        super.initBanner(context, adParams, bannerId);
        // Only stores the id and context. The banner itself is built in loadBanner.
        this.bannerId = bannerId;
        this.context = context;
    }

    @Override
    public void loadInterstitial(Context context, String interstitialAdId) {

        this.context = context;
        this.interstitialId = interstitialAdId;

        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(Dispatcher.resolveId(this.context, this.interstitialId));

        // Creates the interstitial but does not fetch it. destroyBanner calls load, and
        // showInterstitial calls showAd.
        interstitialAd = new VivoInterstitialAd((Activity) this.context, builder.build(), new VivoInterstitialListener());

    }

    @Override
    public void setBannerListener(BannerListener2 bannerListener2) {

        // The inner listeners use bannerWrapper, interstitialWrapper and videoWrapper without null
        // checks. Set them before the matching ad can call back.
        bannerWrapper = new BannerCloseListener(bannerListener2);
    }

    @Override
    public void setInterstitialListener(InterstitialListener2 interstitialListener2) {

        interstitialWrapper = new InterstitialCloseListener(interstitialListener2);
    }

    @Override
    public void setRewardListener(RewardVideoListener rewardVideoListener) {
        videoWrapper = new VideoCloseListener(rewardVideoListener);

    }

    @Override
    public void destroyBanner() {

        // Needs loadInterstitial to have created interstitialAd first. The load result arrives on
        // VivoInterstitialListener.onAdReady or onAdFailed.
        interstitialAd.load();
    }

    @Override
    public void onPause(Activity activity) {
        Logger.logDebug("ADManger onPause");
        if (activityBridge != null) {
            activityBridge.onPause();
        }

    }

    @Override
    public void loadRewardVideo(Context context, String videoId) {


        this.context = context;
        this.videoId = videoId;
        Logger.logError("vivo的参数" + Dispatcher.resolveId(this.context, this.videoId));
        VideoAdParams.Builder builder = new VideoAdParams.Builder(Dispatcher.resolveId(this.context, this.videoId));
        // Creates the video ad only. Fetching starts when showBanner calls loadAd.
        videoAd = new VivoVideoAd((Activity) context, builder.build(), new VivoVideoListener());
    }

    @Override
    public void showInterstitial() {
        super.showInterstitial();
        // The base class is notified before showAd, so that step has already happened even if
        // showAd throws.
        interstitialAd.showAd();
    }

    @Override
    public void onResume(Activity activity) {
        Logger.logDebug("ADManger onResume");
        if (activityBridge != null) {
            activityBridge.onResume();
        }
    }

    @Override
    public void showBanner() {
        // Starts the video fetch. On success, VivoVideoListener.onAdReady stores the response that
        // showRewardVideo needs.
        videoAd.loadAd();
    }

    @Override
    public void showRewardVideo() {

        // With no stored response, nothing plays and super.showRewardVideo is skipped.
        if (videoAdResponse != null) {
            // The bridge is taken before playback so that onPause and onResume can pass lifecycle
            // events to the playing video.
            activityBridge = videoAd.getActivityBridge();
            videoAdResponse.playVideoAD((Activity) context);
            super.showRewardVideo();
        }

    }

    /**
     * Passes splash events from the SDK on to splashWrapper.
     */
    class VivoSplashListener implements SplashAdListener {

        @Override
        public void onAdReady() {
            Logger.logDebug("开屏广告被拉起");
            splashWrapper.onReceived();
        }

        @Override
        public void onAdFailed(AdError adError) {
            Logger.logError("开屏广告Fail: " + adError);
            splashWrapper.onFailed();

        }

        @Override
        public void onAdShow() {
            Logger.logDebug("开屏广告展示");
            splashWrapper.onShow();
        }

        @Override
        public void onAdClick() {
            splashWrapper.onClick();
            Logger.logDebug("开屏广告被点击");

        }

        @Override
        public void onAdClose() {
            Logger.logError("开屏广告关闭");
            splashWrapper.onClose();
        }
    }

    /**
     * Passes banner events on to bannerWrapper. Failures are only logged.
     */
    class VivoBannerListener implements IAdListener {


        @Override
        public void onAdReady() {
            Logger.logError("banner广告onAdReady");
            bannerWrapper.onBannerReceived();
        }

        @Override
        public void onAdShow() {
            Logger.logError("banner广告onAdShow");
            bannerWrapper.onBannerShow();
        }

        @Override
        public void onAdClick() {
            Logger.logError("banner广告onAdClick");
            bannerWrapper.onBannerClick();
        }

        @Override
        public void onAdFailed(AdError adError) {
            Logger.logError("banner广告onAdFailed");

        }

        @Override
        public void onAdClose() {
            Logger.logError("banner广告onAdClose");
            bannerWrapper.onClose();
        }
    }

    /**
     * Show is only logged. Load, click, failure and close go to interstitialWrapper.
     */
    class VivoInterstitialListener implements IAdListener {

        @Override
        public void onAdReady() {
            Logger.logError("插屏广告被加载成功: ");
            interstitialWrapper.onInterstitialReceived();
        }

        @Override
        public void onAdShow() {
            Logger.logError("插屏广告被拉起");


        }

        @Override
        public void onAdClick() {

            Logger.logError("插屏广告被点击");
            interstitialWrapper.onInterstitialClick();

        }

        @Override
        public void onAdFailed(AdError adError) {
            Logger.logError("插屏广告被拉起失败: " + adError.toString());
            interstitialWrapper.onInterstitialFailed();

        }

        @Override
        public void onAdClose() {
            Logger.logError("插屏广告关闭");
            interstitialWrapper.onClose();

        }
    }

    /**
     * Stores the ready response for showRewardVideo and forwards load, failure, click, close and
     * reward to videoWrapper. Show is only logged, and completion is ignored.
     */
    class VivoVideoListener implements VideoAdListener {

        @Override
        public void onAdReady(VideoAdResponse videoAdResponse) {
            Logger.logError("视频广告被加载成功: ");
            // Stored before onReceived, so a caller that shows the video from inside that callback
            // finds the response already set.
            VivoAdAdapter.this.videoAdResponse = videoAdResponse;
            videoWrapper.onReceived();
        }

        @Override
        public void onAdFailed(AdError adError) {
            Logger.logError("视频广告被拉起失败: ");
            Logger.logError("VivoRewardVideo onADError:" + adError.toString());
            videoWrapper.onFailed();
        }

        @Override
        public void onAdShow() {
            Logger.logError("视频广告被拉起");
        }

        @Override
        public void onAdClick() {
            Logger.logError("视频广告被点击");
            videoWrapper.onClick();
        }

        @Override
        public void onAdClose() {
            Logger.logError("视频广告被关闭: ");
            videoWrapper.onClose();
        }

        @Override
        public void onVideoCompletion() {

        }

        @Override
        public void onReward() {
            Logger.logError("VivoRewardVideo sucessReward:");
            // The reward callback is passed on as onReward(true).
            videoWrapper.onReward(true);
        }
    }

}
