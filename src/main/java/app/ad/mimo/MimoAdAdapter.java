/*
 * Adapts the Mimo ad SDK to the ADManager interface for splash, banner, interstitial and
 * reward-video ads, through a lazily created singleton. Each load or init method stores the
 * caller's context and placement id in fields, builds an SDK worker, and passes the id through
 * Dispatcher.resolveId before the SDK gets it. SDK callbacks arrive on four inner listener
 * classes. These forward them to the wrappers built in loadSplash and the set…Listener methods, so
 * those wrappers must exist before the SDK calls back. Interstitial loading is started from
 * destroyBanner and video loading from showBanner, so loadInterstitial and loadRewardVideo must
 * run first. onDestroy recycles whichever workers were created.
 */
package app.ad.mimo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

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
import config.Config;
import manager.ADManager;
import model.AdParams;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class MimoAdAdapter extends ADManager {

    /**
     * Shared instance, created on the first getInstance call and never cleared in this class.
     */
    public static MimoAdAdapter instance;
    /**
     * Holds the context from the most recent load or init call, since each of them overwrites it.
     * Id lookups and showRewardVideo read whatever was stored last.
     */
    public Context context;


    /**
     * One SDK worker per ad kind. Each stays null until its load or init method builds it, and
     * onDestroy null-checks every one before recycling.
     */
    public IAdWorker splashWorker;

    public IAdWorker bannerWorker;
    public IAdWorker interstitialWorker;
    public IVideoAdWorker videoWorker;

    /**
     * Wrappers around the caller's listeners. The inner listener classes call them without null
     * checks, so each must be set before its ad can call back.
     */
    public SplashCloseListener splashWrapper;
    public BannerCloseListener bannerWrapper;
    public InterstitialCloseListener interstitialWrapper;
    public VideoCloseListener videoWrapper;
    /**
     * Placement ids as the caller passed them. They go through Dispatcher.resolveId each time
     * before reaching the SDK.
     */
    public String splashId, bannerId, interstitialId, videoId;

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists, and the
     * inner test stops a second instance when two threads both saw null.
     */
    public static MimoAdAdapter getInstance() {

        if (instance == null) {
            synchronized (MimoAdAdapter.class) {
                if (instance == null) {
                    instance = new MimoAdAdapter();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadBanner() {
        try {
            super.loadBanner();
            // Needs initBanner to have built bannerWorker first. If it is still null, the
            // NullPointerException is caught and only logged.
            bannerWorker.loadAndShow(Dispatcher.resolveId(context, bannerId));
        } catch (Exception e) {
            Logger.logError(e.toString());
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        // Each worker is recycled only if it was created. An exception from one recycle skips the
        // ones after it, but super.onDestroy still runs because it sits outside the try.
        try {
            if (splashWorker != null) {
                splashWorker.recycle();
            }
            if (bannerWorker != null) {
                bannerWorker.recycle();
            }
            if (interstitialWorker != null) {
                interstitialWorker.recycle();
            }
            if (videoWorker != null) {
                videoWorker.recycle();
            }
        } catch (Exception e) {
            Logger.logError(e.toString());

        }
        super.onDestroy(activity);

    }

    @Override
    public void loadSplash(Activity context, AdParams adParams, String splashId, SplashListener splashListener) {
        super.loadSplash(context, adParams, splashId, splashListener);
        this.context = context;
        this.splashId = splashId;
        this.splashWrapper = new SplashCloseListener(splashListener);
        try {
            // The worker shows in the container taken from adParams. splashWrapper is assigned
            // just above, so the listener's callbacks find it set.
            splashWorker = AdWorkerFactory.getAdWorker(context, adParams.getContainer(), new MimoSplashListener(), AdType.AD_SPLASH);
            splashWorker.loadAndShow(Dispatcher.resolveId(this.context, this.splashId));
        } catch (Exception E) {
            Logger.logError("xiaomi getSplash Exception： " + E.toString());
        }
    }

    @Override
    public void initApplication(Application application) {

        Logger.logDebug("ADManger initApplication");

        // Debug and stage modes are switched on before init, so they already hold for the session
        // that init starts.
        if (Config.debugMode) {
            MimoSdk.setDebugOn();
            MimoSdk.setStageOn();
        }
        // The app id, key and token come from ConfigStore under the XM_ keys.
        MimoSdk.init(application, ConfigStore.getInstance().getString("XM_appid"),
                ConfigStore.getInstance().getString("XM_appKey"),
                ConfigStore.getInstance().getString("XM_appToken"));
    }

    @Override
    public void initSdk(Context context, AdCallback adCallback) {

        this.context = context;
        // No SDK call is made here, so the callback fires at once after the context is stored.
        adCallback.onEvent();
    }

    @Override
    public void initBanner(Context context, AdParams adParams, String bannerId) {
        super.initBanner(context, adParams, bannerId);
        this.context = context;
        this.bannerId = bannerId;
        try {
            // bannerContainer is inherited from ADManager. The worker is only built here, and the
            // banner is fetched and shown in loadBanner.
            bannerWorker = AdWorkerFactory.getAdWorker(context, bannerContainer, new MimoBannerListener(), AdType.AD_BANNER);
        } catch (Exception E) {
            Logger.logError("xiaomi banner ex: " + E.toString());
        }

    }

    @Override
    public void loadInterstitial(Context context, String interstitialAdId) {

        this.context = context;
        this.interstitialId = interstitialAdId;
        try {
            // Casts context to Activity so the ad can attach to the window's decor view. A
            // ClassCastException is caught and printed. Only the worker is built here, and the
            // load call is made in destroyBanner.
            interstitialWorker = AdWorkerFactory.getAdWorker(context, (ViewGroup) ((Activity) context).getWindow().getDecorView(), new MimoInterstitialListener(), AdType.AD_INTERSTITIAL);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setBannerListener(BannerListener2 bannerListener2) {

        bannerWrapper = new BannerCloseListener(bannerListener2);
    }

    @Override
    public void setInterstitialListener(InterstitialListener2 interstitialListener) {

        interstitialWrapper = new InterstitialCloseListener(interstitialListener);
    }

    @Override
    public void setRewardListener(RewardVideoListener rewardVideoListener) {
        videoWrapper = new VideoCloseListener(rewardVideoListener);
        // videoWorker must already exist from loadRewardVideo. If it does not, the
        // NullPointerException is not caught here.
        videoWorker.setListener(new MimoRewardVideoListener());
    }

    @Override
    public void destroyBanner() {
        try {
            // Loads only when nothing is ready, so repeated calls do not refetch a ready ad. A
            // null interstitialWorker throws, and the exception is logged.
            if (!interstitialWorker.isReady()) {
                interstitialWorker.load(Dispatcher.resolveId(context, interstitialId));
            }
        } catch (Exception e) {
            Logger.logError(e.toString());

        }
    }


    @Override
    public void loadRewardVideo(Context context, String videoId) {
        try {
            this.videoId = videoId;
            this.context = context;
            // The resolved id is bound to the worker when it is created, so the later load() in
            // showBanner passes no id. The listener is attached separately in setRewardListener.
            videoWorker = AdWorkerFactory.getVideoAdWorker(context, Dispatcher.resolveId(this.context, this.videoId), AdType.AD_PLASTER_VIDEO);
        } catch (Exception e) {
            Logger.logError(e.toString());
        }
    }

    @Override
    public void showInterstitial() {
        try {
            // super.showInterstitial runs only if show() returns without throwing.
            interstitialWorker.show();
            super.showInterstitial();
        } catch (Exception e) {
            Logger.logError(e.toString());
        }
    }

    @Override
    public void showBanner() {
        try {
            // Starts a video load unless one is already ready. A successful load arrives at
            // MimoRewardVideoListener.onAdLoaded and is passed on as onReceived.
            if (!videoWorker.isReady()) {
                videoWorker.load();
            }
        } catch (Exception e) {
            Logger.logError(e.toString());
        }

    }

    @Override
    public void showRewardVideo() {
        try {
            // The video shows in the activity's window, so context must be an Activity.
            final ViewGroup container = (ViewGroup) ((Activity) context).getWindow().getDecorView();

            // With no ready video, nothing is shown and no failure is reported, yet
            // super.showRewardVideo below still runs.
            if (!videoWorker.isReady()) {
                return;
            }
            // 在主线程中展示并播放视频
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // show attaches the video to the decor view captured above, and play
                        // starts it. A failure in either is logged and reported to the caller as
                        // onFailed.
                        videoWorker.show(container);
                        videoWorker.play();
                    } catch (Exception e) {
                        Logger.logError(e.toString());
                        videoWrapper.onFailed();
                    }

                }
            });

        } catch (Exception e) {
            Logger.logError(e.toString());
        }
        // Runs in every case: after a shown video, after the early return for a video that is not
        // ready, and after a caught exception.
        super.showRewardVideo();
    }

    /**
     * Forwards every splash callback to splashWrapper one to one: present becomes onShow, click
     * becomes onClick, dismissed becomes onClose, failed becomes onFailed, and loaded becomes
     * onReceived.
     */
    class MimoSplashListener implements MimoAdListener {


        @Override
        public void onAdPresent() {
            Logger.logDebug("开屏广告展示");
            splashWrapper.onShow();
        }

        @Override
        public void onAdClick() {
            splashWrapper.onClick();
            Logger.logDebug("开屏广告被点击");
        }

        @Override
        public void onAdDismissed() {
            Logger.logError("开屏广告关闭");
            splashWrapper.onClose();
        }

        @Override
        public void onAdFailed(String s) {
            Logger.logError("开屏广告被拉起失败: " + s);
            splashWrapper.onFailed();

        }

        @Override
        public void onAdLoaded(int i) {
            // The int argument is not used, and any load counts as received.
            Logger.logDebug("开屏广告被拉起");
            splashWrapper.onReceived();
        }

    }

    /**
     * Dismissal is ignored and failures are only logged. Load, show and click go to
     * bannerWrapper.
     */
    class MimoBannerListener implements MimoAdListener {


        @Override
        public void onAdPresent() {
            bannerWrapper.onBannerShow();
        }

        @Override
        public void onAdClick() {
            bannerWrapper.onBannerClick();
        }

        @Override
        public void onAdDismissed() {
        }

        @Override
        public void onAdFailed(String s) {
            Logger.logError("xiaomi banner ad failed" + s);
        }

        @Override
        public void onAdLoaded(int i) {
            Logger.logError("xiaomi onAdLoaded");
            // The int argument is ignored, and every load is passed on as onBannerReceived.
            bannerWrapper.onBannerReceived();
        }
    }


    /**
     * Show is only logged. Load, click, dismissal and failure go to interstitialWrapper.
     */
    class MimoInterstitialListener implements MimoAdListener {


        @Override
        public void onAdPresent() {
            Logger.logError("插屏广告被拉起");
        }

        @Override
        public void onAdClick() {
            Logger.logError("插屏广告被点击");
            interstitialWrapper.onInterstitialClick();
        }

        @Override
        public void onAdDismissed() {
            Logger.logError("插屏广告关闭");
            interstitialWrapper.onClose();
        }

        @Override
        public void onAdFailed(String s) {
            Logger.logError("插屏广告被拉起失败: " + s);
            interstitialWrapper.onInterstitialFailed();
        }

        @Override
        public void onAdLoaded(int i) {
            // The int argument is not used.
            Logger.logError("插屏广告被加载成功: ");
            interstitialWrapper.onInterstitialReceived();

        }
    }

    /**
     * Passes reward-video events on to videoWrapper. Start and completion are only logged.
     */
    class MimoRewardVideoListener implements MimoVideoListener {

        @Override
        public void onVideoStart() {
            Logger.logError("MimoRewardVideo onVideoStart");
        }

        @Override
        public void onVideoCompleted() {
            Logger.logError("MimoRewardVideo onVideoCompleted");
        }

        @Override
        public void onVideoError(String s) {
            Logger.logError("视频广告被拉起失败: ");
            // A video error and a load failure both report the same onFailed to the caller.
            videoWrapper.onFailed();
        }

        @Override
        public void onAdDismissed() {
            Logger.logError("视频广告被关闭: ");
            videoWrapper.onClose();
        }

        @Override
        public void onAdFailed(String s) {
            Logger.logError("视频广告被拉起失败: ");
            videoWrapper.onFailed();
        }

        @Override
        public void onAdLoaded(int i) {
            Logger.logError("视频广告被加载成功: ");
            videoWrapper.onReceived();
        }

        /**
         * Presentation is only logged, and nothing reaches videoWrapper.
         */
        @Override
        public void onAdPresent() {
            Logger.logError("视频广告被拉起");


        }

        @Override
        public void onAdClick() {

            Logger.logError("视频广告被点击");
            videoWrapper.onClick();
        }

        @Override
        public void onStimulateSuccess() {
            Logger.logError("MimoRewardVideo sucessReward:");
            // The reward callback is passed on as onReward(true).
            videoWrapper.onReward(true);
        }
    }


}
