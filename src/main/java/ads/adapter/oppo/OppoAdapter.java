/*
 * Connects ADManager calls to the MobAdManager ad SDK through a shared getInstance object. initSdk
 * starts the SDK and notifies the callback whether or not init succeeds. The init and load methods
 * then store the raw code, keep the Context and build one SDK ad object per format using
 * Dispatcher.resolveId. setBannerListener and setInterstitialListener attach their SDK listeners
 * to ad objects that must already exist, so initBanner and loadInterstitial have to run before
 * them. Splash and reward ads instead use inner callback classes bound when the ad object is
 * built. onDestroy destroys each ad object that exists and then exits MobAdManager.
 */
package ads.adapter.oppo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import listener.AdCallback;
import listener.BannerCloseListener;
import listener.BannerListener2;
import listener.InterstitialCloseListener;
import listener.InterstitialListener2;
import listener.RewardVideoListener;
import listener.SplashCloseListener;
import listener.SplashListener;
import listener.VideoCloseListener;
import config.Config;
import manager.ADManager;
import model.AdParams;
import app.util.ConfigStore;
import app.util.Dispatcher;
import app.util.Logger;

import com.oppo.mobad.api.InitParams;
import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.ad.SplashAd;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.api.listener.IInitListener;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

public class OppoAdapter extends ADManager {


    /**
     * Shared instance, created lazily by getInstance.
     */
    public static OppoAdapter instance;
    /**
     * Last Context passed to any init or load method. Dispatcher.resolveId uses it, so codes
     * resolve against the most recent caller.
     */
    public Context context;
    public SplashAd splashAd;
    public BannerAd bannerAd;
    public InterstitialAd interstitialAd;
    public RewardVideoAd rewardAd;
    public String bannerId;
    public String splashId;
    public String interstitialId;
    public String videoId;

    /**
     * The splash and reward callbacks null-check their wrapper. The anonymous banner and
     * interstitial listeners call bannerWrapper and interstitialWrapper directly; this holds only
     * because each setter assigns the wrapper before attaching the listener.
     */
    public SplashCloseListener splashWrapper;

    public BannerCloseListener bannerWrapper;

    public InterstitialCloseListener interstitialWrapper;

    public VideoCloseListener videoWrapper;

    /**
     * Builds the adapter once under a lock on the class. No app id is cached here; initSdk reads
     * it from ConfigStore on every run.
     */
    public static OppoAdapter getInstance() {
        if (instance == null) {
            synchronized (OppoAdapter.class) {
                if (instance == null) {
                    instance = new OppoAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化Oppo广告Sdk
     * @param activity 上下文
     */
    @Override
    public void initSdk(Context activity,  AdCallback callback){
        // Debug logging follows Config.debugMode, and the appid comes from ConfigStore key
        // "OPPO_appid". The callback fires once init ends, a failure being logged first.
        context = activity;
        InitParams initParams = new InitParams.Builder()
                .setDebug(Config.debugMode)
                .build();
        MobAdManager.getInstance().init(activity, ConfigStore.getInstance().getString("OPPO_appid"), initParams, new IInitListener() {
            @Override
            public void onSuccess() {
                // Success and failure both call onEvent with no argument, so the callback cannot
                // tell the two outcomes apart.
                callback.onEvent();
            }

            @Override
            public void onFailed(Object msg) {
                Logger.logError("oppo init failed: " + msg);
                callback.onEvent();
            }
        });
    }

    @Override
    public void initBanner(Context activity, AdParams params, String codeString) {
        super.initBanner(activity, params, codeString);
        context = activity;
        bannerId = codeString;
        // The cast requires an Activity. No listener is attached here, so events reach the app
        // only after setBannerListener. That method must come after this one because it
        // dereferences bannerAd.
        bannerAd = new BannerAd((Activity)activity, Dispatcher.resolveId(context,bannerId));

    }

    @Override
    public void loadBanner() {
        super.loadBanner();

        //获取bannerView
        View adView = bannerAd.getAdView();

        if(adView != null){
            Logger.logError("Oppo banner adView is null ");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

            bannerContainer.setLayoutParams(layoutParams);
            // Clearing first stops repeated loadBanner calls from stacking views in
            // bannerContainer.
            bannerContainer.removeAllViews();
            bannerContainer.addView(adView, layoutParams);
        }
        // The request is made whether or not a view was placed above; a call before initBanner
        // throws NullPointerException on bannerAd.
        bannerAd.loadAd();


    }

    /**
     * The SplashAd is kept in a field only so onDestroy can release it. Events reach the listener
     * through splashWrapper, which a later call replaces.
     */
    @Override
    public void loadSplash(Activity activity, AdParams adParams, String codeString, SplashListener listener) {
        super.loadSplash(activity, adParams, codeString, listener);
        context = activity;
        splashId = codeString;
        // The wrapper is set before the SplashAd is built so that callbacks from this request find
        // it.
        splashWrapper = new SplashCloseListener(listener);
        SplashAdParams splashAdParams = new SplashAdParams.Builder()
                .setFetchTimeout(3000L)//3000ms
                .build();
        // SplashAdCallback is bound when the object is built, and no separate show call follows in
        // this method.
        splashAd = new SplashAd(activity, Dispatcher.resolveId(context,splashId), new SplashAdCallback(), splashAdParams);

    }

    @Override
    public void loadInterstitial(Context  activity, String codeString) {

        context = activity;
        interstitialId = codeString;
        // Only builds the interstitial object, which requires an Activity. Its listener comes from
        // setInterstitialListener, which needs this object to exist.
        interstitialAd = new InterstitialAd((Activity) activity, Dispatcher.resolveId(context,interstitialId));
        
    }

    @Override
    public void destroyBanner(){
        interstitialAd.loadAd();
    }

    @Override
    public void loadRewardVideo(Context activity, String codeString) {
        context = activity;
        videoId = codeString;
        // Built with the plain Context, with RewardAdCallback bound to it. No load happens in this
        // method.
        rewardAd = new RewardVideoAd(activity, Dispatcher.resolveId(context,videoId), new RewardAdCallback());
    }

    @Override
    public void setInterstitialListener(InterstitialListener2 listener) {
        // Each call replaces both the wrapper and the SDK listener. interstitialAd must already
        // exist, or setAdListener throws NullPointerException.
        interstitialWrapper = new InterstitialCloseListener(listener);
        interstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdShow() {
                interstitialWrapper.onInterstitialShow();
            }

            @Override
            public void onAdReady() {
                // The SDK's ready event is reported as received, and the failure string below is
                // not passed on.
                interstitialWrapper.onInterstitialReceived();
            }

            @Override
            public void onAdFailed(String s) {
                interstitialWrapper.onInterstitialFailed();
            }

            @Override
            public void onAdClick() {
                interstitialWrapper.onInterstitialClick();
            }

            @Override
            public void onAdClose() {
                interstitialWrapper.onClose();
            }
        });
    }

    @Override
    public void setBannerListener(BannerListener2 listener) {
        // Each call replaces the wrapper and the SDK listener, and bannerAd must already exist.
        // onAdReady is left empty, so a ready banner produces no wrapper event; onAdPresent is
        // what reports onBannerShow.
        bannerWrapper = new BannerCloseListener(listener);

        bannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdFailed(String s) {
                bannerWrapper.onBannerFailed();
            }

            @Override
            public void onAdPresent() {
                bannerWrapper.onBannerShow();
            }

            @Override
            public void onAdClick() {
                bannerWrapper.onBannerClick();
            }

            @Override
            public void onAdClose() {
                bannerWrapper.onClose();
            }
        });
    }

    @Override
    public void setRewardListener(RewardVideoListener listener) {
        // Only swaps the wrapper. RewardAdCallback is already bound to rewardAd and reads the
        // field when events arrive, so this can run before or after loadRewardVideo.
        videoWrapper = new VideoCloseListener(listener);
    }


    @Override
    public void showInterstitial(){
        super.showInterstitial();
        // Shows with no readiness check; interstitialAd must have been built by loadInterstitial.
        interstitialAd.showAd();
    }

    @Override
    public void showBanner(){
        rewardAd.loadAd();
    }



    @Override
    public void showRewardVideo(){
        super.showRewardVideo();
        // If the ad is missing or not ready, only an error is logged and no wrapper event fires,
        // so the caller hears nothing back.
        if (rewardAd != null && rewardAd.isReady()) {
            rewardAd.showAd();
        } else {
            Logger.logError("Oppo mRewardVideoAd is null || mRewardVideoAd not ready ");
        }
    }

    @Override
    public void onDestroy(Activity activity){
        // Each existing ad is destroyed, but its field keeps the reference. MobAdManager.exit runs
        // after all ads are destroyed, and super.onDestroy runs last.
        if (splashAd != null) {
            splashAd.destroyAd();
        }
        if (bannerAd != null) {
            bannerAd.destroyAd();
        }
        if (interstitialAd != null) {
            interstitialAd.destroyAd();
        }
        if (rewardAd != null) {
            rewardAd.destroyAd();
        }
        MobAdManager.getInstance().exit(activity);
        Logger.logDebug("Oppo onDestory  ");
        super.onDestroy(activity);

    }




    /***************************************************Oppo回调*******************************************/
    //Oppo 开屏广告监听器
    class SplashAdCallback implements ISplashAdListener {

        /**
         * Splash events go to splashWrapper: present to onShow, failure to onFailed, click to
         * onClick and dismissal to onClose. None of these handlers calls onReceived, and ticks are
         * ignored.
         */
        @Override
        public void onAdPresent() {
            if (splashWrapper != null ) {
                splashWrapper.onShow();
            }
        }

        @Override
        public void onAdTick(long millisUntilFinished) {
        }

        @Override
        public void onAdFailed(String reason) {

            // The failure reason string is not passed on.
            if (splashWrapper != null ) {
                splashWrapper.onFailed();
            }
        }

        @Override
        public void onAdClick() {
            if (splashWrapper != null ) {
                splashWrapper.onClick();
            }
        }

        @Override
        public void onAdDismissed() {

            if (splashWrapper != null ) {
                splashWrapper.onClose();
            }
        }
    }


    //Oppo 激励视频广告监听器
    class RewardAdCallback implements IRewardVideoAdListener {
        /**
         * onAdSuccess is reported to videoWrapper as received, and onAdReady below is left empty.
         */
        @Override
        public void onAdSuccess() {

            if (videoWrapper != null ) {
                videoWrapper.onReceived();
            }

        }

        @Override
        public void onAdFailed(String msg) {
            // The failure message is dropped; only onFailed reaches the wrapper.
            if (videoWrapper != null ) {
                videoWrapper.onFailed();
            }
        }

        @Override
        public void onAdClose() {
            if (videoWrapper != null ) {
                videoWrapper.onClose();
            }
        }

        @Override
        public void onAdShow() {
            if (videoWrapper != null ) {
                videoWrapper.onShow();
            }
        }

        @Override
        public void onAdClick() {
            if (videoWrapper != null ) {
                videoWrapper.onClick();
            }
        }

        @Override
        public void onAdReady() {
        }
    }
}
