/*
 * Adapts one ad SDK's banner, interstitial, reward video and full-screen splash objects to the
 * ADManager contract through one shared instance. Each load method stores a position id, resolves
 * it with Dispatcher.resolveId and builds a new SDK object wired to one of the inner callback
 * classes. Those callbacks forward events to the CloseListener wrappers that the set…Listener
 * methods create, and drop the event while a wrapper is still null. appContext is static and is
 * replaced by getInstance, initBanner, loadInterstitial and loadRewardVideo; both show methods
 * cast it to Activity. initBanner with a non-null AdParams must run before loadBanner, and
 * loadInterstitial or loadRewardVideo before the calls that use their objects.
 */
package ads.shenqi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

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
     * Static, so every getInstance call replaces it for the one shared adapter; id resolution and
     * both show casts use whichever context was stored last.
     */
    public static Context appContext;
    public static ShenqiAdapter instance;
    /**
     * Written only by initBanner and only for a non-null argument; loadBanner reads its container.
     */
    public AdParams adConfig;
    /** 开屏广告 */
    public SQFullScreen fullScreenAd = null;
    /**
     * The four listener wrappers stay null until their setter runs, and the callbacks skip
     * forwarding while they are null.
     */
    public BannerCloseListener bannerListener;
    public InterstitialCloseListener interstitialListener;
    public VideoCloseListener videoListener;
    public SplashCloseListener fullScreenListener;
    /**
     * Position ids are kept as given and resolved through Dispatcher each time an SDK object is
     * built.
     */
    public String fullScreenId;
    /**
     * Each load replaces the matching object; onDestroy releases whichever of these is non-null.
     */
    public SQBanner bannerAd = null;
    public SQInterstitial interstitialAd = null;
    public SQVideo videoAd = null;
    public String bannerId;
    public String interstitialId;
    public String videoId;

    /**
     * The context is stored on every call, even once the instance exists. The outer null test
     * skips locking after creation; the inner one keeps two threads that both passed the first
     * test from creating two instances.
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
        // Emptying the container first keeps a banner view from an earlier load from staying
        // beside the new one.
        bannerContainer.removeAllViews();
        // A new SQBanner is built into the container of the adConfig field, with the id resolved
        // from bannerId; its events arrive in BannerCallback.
        bannerAd = new SQBanner(appContext, Dispatcher.resolveId(appContext, bannerId), adConfig.getContainer(), new BannerCallback());
        // The flag is set only once BannerCallback hears ready.
        bannerLoaded = false;
    }

    @Override
    public void onDestroy(Activity activity) {
        Logger.logDebug("SQ onDestroy ");
        // Each SDK object is released only if its load method built it; the base onDestroy runs
        // after all of them.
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
        // Nothing is set up here; the SDK is started in initSdk.
        Logger.logDebug("ADManger initApplication");
    }

    @Override
    public void initSdk(Context context, final AdCallback callback) {
        // The app id is read from the ConfigStore key SQ_appid.
        try {
            // Success or failure fires the callback. An exception from Init is only logged, so the
            // app continues either way.
            SQInit.Init(context, ConfigStore.getInstance().getString("SQ_appid"), new IInitListener() {
                @Override
                public void initSuccess() {
                    callback.onEvent();
                }

                @Override
                public void initFailed() {
                    Logger.logError("init SQ failed");
                    callback.onEvent();
                }
            });
        } catch (Exception e) {
            Logger.logError("init SQ exception");
        }
    }

    @Override
    public void loadSplash(Activity context, AdParams adConfig, String posId, SplashListener listener) {
        super.loadSplash(context, adConfig, posId, listener);
        // The listener is wrapped so that FullScreenCallback can forward splash events to it.
        fullScreenId = posId;
        fullScreenListener = new SplashCloseListener(listener);
        // The ad is built on the passed Activity and the passed adConfig's container, but the id
        // is resolved with the static appContext, which this method leaves unchanged.
        fullScreenAd = new SQFullScreen(context,adConfig.getContainer(), Dispatcher.resolveId(appContext, fullScreenId),
                new FullScreenCallback(), 3000L);
    }

    @Override
    public void initBanner(Context context, AdParams adConfig, String posId) {
        super.initBanner(context, adConfig, posId);
        bannerId = posId;
        appContext = context;
        // A null adConfig keeps the one stored by an earlier call.
        if (adConfig != null) {
            this.adConfig = adConfig;
        }
    }

    @Override
    public void loadInterstitial(Context context, String posId) {
        appContext = context;
        interstitialId = posId;
        // Building the interstitial starts no request; loading begins in destroyBanner, or in
        // showInterstitial when the ad is not ready. The extra string comes from the ConfigStore
        // key SQ_interstitial_extra.
        interstitialAd = new SQInterstitial(context,Dispatcher.resolveId(appContext, interstitialId),ConfigStore.getInstance().getString("SQ_interstitial_extra"),new InterstitialCallback());
    }

    @Override
    public void setBannerListener(BannerListener2 listener) {
        // Each setter replaces the wrapper, so only the latest listener receives events.
        bannerListener = new BannerCloseListener(listener);
    }

    @Override
    public void setInterstitialListener(InterstitialListener2 listener) {
        interstitialListener = new InterstitialCloseListener(listener);
    }

    @Override
    public void setRewardListener(RewardVideoListener listener) {
        videoListener = new VideoCloseListener(listener);
    }

    /**
     * This is where an interstitial built by loadInterstitial starts loading; when it is ready,
     * showInterstitial can display it.
     */
    @Override
    public void destroyBanner() {
        // loadInterstitial(context, posId) must have run first. interstitialAd is used here without a
        // null check.
        interstitialAd.loadInterstitialAd();
    }

    @Override
    public void onPause(Activity activity) {
        // Pause and resume reach only the interstitial object.
        if (interstitialAd != null) {
            interstitialAd.onPause();
        }
        Logger.logDebug("ADManger onPause");
    }

    @Override
    public void loadRewardVideo(Context context,String posId) {
        appContext = context;
        videoId = posId;

        // A new SQVideo is built on every call, replacing the reference to the earlier one.
        videoAd = new SQVideo(appContext,
                Dispatcher.resolveId(appContext, videoId),
                new VideoCallback());
    }

    @Override
    public void showInterstitial() {
        if (interstitialAd != null) {
            // A ready ad is shown; otherwise a load is started so that a later call can show it.
            // super.showInterstitial runs only on the branch that shows.
            if (interstitialAd.isInterstitialAdReady()) {
                super.showInterstitial();
                // appContext must be an Activity by now, or the cast throws ClassCastException.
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
    public void showBanner() {
        // Only the reward video object is used: fetcgedVideo is called once loadRewardVideo has
        // built it; otherwise nothing happens.
        if (videoAd != null) {
            videoAd.fetcgedVideo();
        }
    }

    @Override
    public void showRewardVideo() {
        // loadRewardVideo(context, posId) must have run first. If the video is not ready, nothing
        // happens and no load is started.
        if (videoAd.isVideoReady()) {
            // The base-class step runs only when a ready video is about to play.
            super.showRewardVideo();
            Logger.logDebug("SQ show video");
            videoAd.playVideoAd((Activity) appContext);
        }
    }
    /**
     * Passes each full-screen event that has one to fullScreenListener; time-over stays empty.
     */
    class FullScreenCallback implements FullScreenListener {

        @Override
        public void onFullScreenClick() {

            if (fullScreenListener != null ) {
                fullScreenListener.onClick();
            }
        }

        @Override
        public void onFullScreenClose() {

            if (fullScreenListener != null ) {
                fullScreenListener.onClose();
            }
        }

        @Override
        public void onFullScreenShow() {

            if (fullScreenListener != null ) {
                fullScreenListener.onShow();
            }
        }

        @Override
        public void onFullScreenReady(SQFullScreen sqFullScreen) {

            if (fullScreenListener != null ) {
                fullScreenListener.onReceived();
            }
        }

        @Override
        public void onFullScreenTimeOver() {

        }

        /**
         * The overloads taking an SQBanner forward the same events as the no-argument ones, so
         * either form reaches the same listener method.
         */
        @Override
        public void onFullScreenClick(SQBanner banner) {

            if (fullScreenListener != null ) {
                fullScreenListener.onClick();
            }
        }

        @Override
        public void onFullScreenClose(SQBanner banner) {

            if (fullScreenListener != null ) {
                fullScreenListener.onClose();
            }
        }

        @Override
        public void onFullScreenShow(SQBanner banner) {

            if (fullScreenListener != null ) {
                fullScreenListener.onShow();
            }
        }

        @Override
        public void onFullScreenReady(SQBanner banner) {

            if (fullScreenListener != null ) {
                fullScreenListener.onReceived();
            }
        }

        /**
         * Failure is reported only through this SQBanner overload.
         */
        @Override
        public void onFullScreenFailed(SQBanner banner) {

            if (fullScreenListener != null ) {
                fullScreenListener.onFailed();
            }
        }
    }



    /**
     * Passes each banner event to bannerListener.
     */
    private class BannerCallback implements BannerListener {

        @Override
        public void onBannerClick() {

            if (bannerListener != null ) {
                bannerListener.onBannerClick();
            }
        }

        @Override
        public void onBannerClose() {

            if (bannerListener != null ) {
                bannerListener.onClose();
            }
        }

        @Override
        public void onBannerShow() {

            if (bannerListener != null ) {
                bannerListener.onBannerShow();
            }
        }

        @Override
        public void onBannerReady() {
            // The flag is set before the listener check, so readiness is recorded even when no
            // listener has been set.
            bannerLoaded = true;

            if (bannerListener != null ) {
                bannerListener.onBannerReceived();
            }
        }

        @Override
        public void onBannerFailed() {

            if (bannerListener != null ) {
                bannerListener.onBannerFailed();
            }
        }
    }

    /**
     * Passes each interstitial event to interstitialListener.
     */
    private class InterstitialCallback implements InterstitialListener {
        @Override
        public void onInterstitialClick() {

            if (interstitialListener != null ) {
                interstitialListener.onInterstitialClick();
            }
        }

        @Override
        public void onInterstitialClose() {

            if (interstitialListener != null ) {
                // A close maps to the wrapper's onClose, not to an interstitial-specific method.
                interstitialListener.onClose();
            }
        }

        @Override
        public void onInterstitialShow() {

            if (interstitialListener != null ) {
                interstitialListener.onInterstitialShow();
            }
        }

        @Override
        public void onInterstitialReady() {

            if (interstitialListener != null ) {
                // Readiness only notifies the listener; no loaded flag is changed here.
                interstitialListener.onInterstitialReceived();
            }
        }

        @Override
        public void onInterstitialFailed() {

            if (interstitialListener != null ) {
                interstitialListener.onInterstitialFailed();
            }
        }
    }

    /**
     * Passes each video event that has one to videoListener; start, skip and caching stay empty.
     */
    private class VideoCallback implements VideoListener {

        @Override
        public void onVideoError(int errorCode, String errMsg) {

            if (videoListener != null ) {
                // The error code and message are dropped; the listener only learns that the video
                // failed.
                videoListener.onFailed();
            }
        }

        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoShow() {

            if (videoListener != null ) {
                videoListener.onShow();
            }
        }

        @Override
        public void onVideoShowFailed() {

            if (videoListener != null ) {
                // A failed show is reported the same way as a load error.
                videoListener.onFailed();
            }
        }

        @Override
        public void onVideoCompeleted() {

            if (videoListener != null ) {
                // Completion alone counts as a granted reward, so true is always passed here.
                videoListener.onReward(true);
            }
        }

        @Override
        public void onVideoSkipped() {

        }

        @Override
        public void onVideoReady() {

            if (videoListener != null ) {
                videoListener.onReceived();
            }
        }

        @Override
        public void onVideoClick() {

            if (videoListener != null ) {
                videoListener.onClick();
            }
        }

        @Override
        public void onVideoClose() {

            if (videoListener != null ) {
                videoListener.onClose();
            }
        }

        @Override
        public void onVideoCacheSuccess() {

        }

        @Override
        public void onVideoCacheFailed() {

        }
    }
}
