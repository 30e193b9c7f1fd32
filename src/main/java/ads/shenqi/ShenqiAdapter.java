package ads.shenqi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import listener.AdCallback;
import listener.BannerCloseListener;
import app.sdk.core.callback.listener.AdBannerListener;
import listener.InterstitialCloseListener;
import app.sdk.core.callback.listener.AdInterstitialListener;
import listener.RewardVideoListener;
import listener.SplashCloseListener;
import listener.SplashListener;
import listener.VideoCloseListener;
import model.AdParams;
import manager.ADManager;
import app.util.ConfigStore;
import app.util.Dispatcher;
import app.util.Logger;

import com.shenqi.sdk.listener.BannerListener;
import com.shenqi.sdk.listener.FullScreenListener;
import com.shenqi.sdk.listener.IInitListener;
import com.shenqi.sdk.listener.InterstitialListener;
import com.shenqi.sdk.listener.VideoListener;
import com.shenqi.sqsdk.SQBanner;
import com.shenqi.sqsdk.SQFullScreen;
import com.shenqi.sqsdk.SQInit;
import com.shenqi.sqsdk.SQInterstitial;
import com.shenqi.sqsdk.SQVideo;

/**
 * 神旗广告管理类
 */
public class ShenqiAdapter extends ADManager {

    /**
     * Static and overwritten by getInstance and by every init method, so the last caller's context
     * wins. The show methods cast it to Activity, so the last context stored must be an Activity.
     */
    public static Context appContext;
    public static ShenqiAdapter instance;
    public AdParams adConfig;
    /** 开屏广告 */
    public SQFullScreen fullScreenAd = null;
    public BannerCloseListener bannerListener;
    public InterstitialCloseListener interstitialListener;
    public VideoCloseListener videoListener;
    public SplashCloseListener fullScreenListener;
    public String fullScreenId;
    public SQBanner bannerAd = null;
    public SQInterstitial interstitialAd = null;
    public SQVideo videoAd = null;
    public String bannerId;
    public String interstitialId;
    public String videoId;

    /**
     * The context is replaced on every call, even when the instance already exists. Only
     * construction is guarded by the lock.
     */
    public static ShenqiAdapter getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            synchronized (ShenqiAdapter.class) {
                if (instance == null) {
                    instance = new ShenqiAdapter();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
        // Clears views left by an earlier load before a new SQBanner is built.
        bannerContainer.removeAllViews();
        // The container comes from adConfig, which only initBanner sets, and only with a non-null
        // config. initBanner must therefore run first.
        bannerAd = new SQBanner(appContext, Dispatcher.getCodeId(appContext, bannerId), adConfig.getContainer(), new BannerCallback());
        // The flag is set as soon as the SQBanner is constructed. BannerCallback never changes it.
        bannerLoaded = true;
    }

    @Override
    public void onDestroy(Activity activity) {
        Logger.logDebug("SQ onDestroy ");
        // Each SDK object stays null until its load or init method runs. Every object that exists
        // is released before the base class cleans up.
        if (fullScreenAd != null) {
            fullScreenAd.onDestory();
        }
        if (bannerAd != null) {
            bannerAd.onDestory();
        }
        if (videoAd != null) {
            videoAd.onDestory();
        }
        if (interstitialAd != null) {
            interstitialAd.onDestory();
        }
        super.onDestroy(activity);
    }

    @Override
    public void initApplication(Application application) {
        Logger.logDebug("ADManger initApplication");
    }

    @Override
    public void initSdk(Context context, final AdCallback callback) {
        try {
            // Both success and failure are ignored here. An exception from Init is only logged, so
            // the app continues either way.
            SQInit.Init(context, ConfigStore.getInstance().getString("SQ_appid"), new IInitListener() {
                @Override
                public void initSuccess() {
                }

                @Override
                public void initFailed() {

                }
            });
        } catch (Exception e) {
            Logger.logError("init SQ exception");
        }
    }

    @Override
    public void loadSplash(Activity context, AdParams adConfig, String posId, SplashListener listener) {
        super.loadSplash(context, adConfig, posId, listener);
        fullScreenId = posId;
        fullScreenListener = new SplashCloseListener(listener);
        // This call uses the adConfig parameter, not the field. The field keeps whatever
        // initBanner last stored.
        fullScreenAd = new SQFullScreen(context,adConfig.getContainer(), Dispatcher.getCodeId(appContext, fullScreenId),
                new FullScreenCallback(), 3000L);
    }

    @Override
    public void initBanner(Context context, AdParams adConfig, String posId) {
        super.initBanner(context, adConfig, posId);
        bannerId = posId;
        appContext = context;
        // A null config keeps the previously stored one.
        if (adConfig != null) {
            this.adConfig = adConfig;
        }
    }

    @Override
    public void initInterstitial(Context context, String posId) {
        appContext = context;
        interstitialId = posId;
        // The extra argument is the raw string stored under "SQ_interstitial_extra".
        interstitialAd = new SQInterstitial(context,Dispatcher.getCodeId(appContext, interstitialId),ConfigStore.getInstance().getString("SQ_interstitial_extra"),new InterstitialCallback());
    }

    @Override
    public void setBannerListener(AdBannerListener listener) {
        bannerListener = new BannerCloseListener(listener);
    }

    @Override
    public void setInterstitialListener(AdInterstitialListener listener) {
        interstitialListener = new InterstitialCloseListener(listener);
    }

    @Override
    public void setRewardListener(RewardVideoListener listener) {
        videoListener = new VideoCloseListener(listener);
    }

    @Override
    public void loadInterstitial() {
        // initInterstitial must have run first. interstitialAd is used here without a null check.
        interstitialAd.loadInterstitialAd();
    }

    @Override
    public void onPause(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.onPause();
        }
        Logger.logDebug("ADManger onPause");
    }

    @Override
    public void initRewardVideo(Context context,String posId) {
        appContext = context;
        videoId = posId;

        videoAd = new SQVideo(appContext,
                Dispatcher.getCodeId(appContext, videoId),
                new VideoCallback());
    }

    @Override
    public void showInterstitial() {
        if (interstitialAd != null) {
            // When the ad is not ready, this only starts a load. The caller has to call
            // showInterstitial again later, and super.showInterstitial runs only on an actual
            // show.
            if (interstitialAd.isInterstitialAdReady()) {
                super.showInterstitial();
                interstitialAd.showInterstitialAd((Activity) appContext);
            } else {
                interstitialAd.loadInterstitialAd();
            }
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.onResume();
        }
        Logger.logDebug("ADManger onResume");
    }

    @Override
    public void loadRewardVideo() {
        if (videoAd != null) {
            videoAd.fetcgedVideo();
        }
    }

    @Override
    public void showRewardVideo() {
        // initRewardVideo must have run first. If the video is not ready, nothing happens and no
        // load is started.
        if (videoAd.isVideoReady()) {
            super.showRewardVideo();
            Logger.logDebug("SQ show video");
            videoAd.playVideoAd((Activity) appContext);
        }
    }
    /**
     * Every body is empty, so no full-screen event reaches fullScreenListener.
     */
    class FullScreenCallback implements FullScreenListener {

        @Override
        public void onFullScreenClick() {

        }

        @Override
        public void onFullScreenClose() {

        }

        @Override
        public void onFullScreenShow() {

        }

        @Override
        public void onFullScreenReady(SQFullScreen sqFullScreen) {

        }

        @Override
        public void onFullScreenTimeOver() {

        }

        @Override
        public void onFullScreenClick(SQBanner banner) {

        }

        @Override
        public void onFullScreenClose(SQBanner banner) {

        }

        @Override
        public void onFullScreenShow(SQBanner banner) {

        }

        @Override
        public void onFullScreenReady(SQBanner banner) {

        }

        @Override
        public void onFullScreenFailed(SQBanner banner) {

        }
    }



    /**
     * All bodies are empty, so bannerListener is never notified from here.
     */
    private class BannerCallback implements BannerListener {

        @Override
        public void onBannerClick() {

        }

        @Override
        public void onBannerClose() {

        }

        @Override
        public void onBannerShow() {

        }

        @Override
        public void onBannerReady() {

        }

        @Override
        public void onBannerFailed() {

        }
    }

    /**
     * All bodies are empty, so interstitialListener is never notified from here.
     */
    private class InterstitialCallback implements InterstitialListener {
        @Override
        public void onInterstitialClick() {

        }

        @Override
        public void onInterstitialClose() {

        }

        @Override
        public void onInterstitialShow() {

        }

        @Override
        public void onInterstitialReady() {

        }

        @Override
        public void onInterstitialFailed() {

        }
    }

    /**
     * All bodies are empty, so videoListener is never notified from here.
     */
    private class VideoCallback implements VideoListener {

        @Override
        public void onVideoError(int errorCode, String errMsg) {

        }

        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoShow() {

        }

        @Override
        public void onVideoShowFailed() {

        }

        @Override
        public void onVideoCompeleted() {

        }

        @Override
        public void onVideoSkipped() {

        }

        @Override
        public void onVideoReady() {

        }

        @Override
        public void onVideoClick() {

        }

        @Override
        public void onVideoClose() {

        }

        @Override
        public void onVideoCacheSuccess() {

        }

        @Override
        public void onVideoCacheFailed() {

        }
    }
}
