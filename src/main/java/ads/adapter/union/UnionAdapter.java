/*
 * Connects ADManager calls to the AdUnionSDK ad library through a shared getInstance object.
 * initBanner, loadInterstitial and loadRewardVideo only record the raw code and the Context. The
 * SDK objects are created later: the banner loader in setBannerListener, and a new splash object
 * on every loadSplash, with codes resolved through Dispatcher.resolveId at that point. Four inner
 * listener classes forward SDK events to the wrapper fields, skipping any wrapper that is null.
 * The banner listener also places the loaded view into bannerContainer. onDestroy only delegates
 * to ADManager.
 */
package ads.adapter.union;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import listener.AdCallback;
import listener.BannerCloseListener;
import listener.BannerListener2;
import listener.InterstitialCloseListener;
import listener.InterstitialListener2;
import listener.RewardVideoListener;
import listener.SplashCloseListener;
import listener.SplashListener;
import listener.VideoCloseListener;
import manager.ADManager;
import model.AdParams;
import app.util.ConfigStore;
import app.util.Dispatcher;
import app.util.Logger;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionParams;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionSplash;
import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuSplashAdListener;
import com.mob4399.adunion.listener.OnAuVideoAdListener;

public class UnionAdapter extends ADManager {


    /**
     * Shared instance, created lazily by getInstance.
     */
    public static UnionAdapter instance;
    /**
     * Cast to Activity by loadBanner and by the interstitial and video constructors. loadSplash
     * neither reads nor updates it.
     */
    public Context context;

    public String bannerId; // 4399广告
    public String splashId; // 4399广告
    public String interstitialId; // 4399广告
    public String videoId; // 4399广告

    /**
     * Each inner listener reads its wrapper when an event arrives, so replacing a wrapper
     * redirects events from SDK objects that already exist.
     */
    public SplashCloseListener splashWrapper;
    public BannerCloseListener bannerWrapper;
    public InterstitialCloseListener interstitialWrapper;
    public VideoCloseListener videoWrapper;

    /**
     * A loader object, not itself added to the layout. setBannerListener creates a new one on
     * every call, and loadBanner throws NullPointerException if no listener has been set first.
     */
    public AdUnionBanner bannerView;

    public AdUnionInterstitial interstitialAd;

    public AdUnionVideo videoAd;


    /**
     * Builds the adapter once under a lock on the class. No config is read here.
     */
    public static UnionAdapter getInstance() {
        if (instance == null) {
            synchronized (UnionAdapter.class) {
                if (instance == null) {
                    instance = new UnionAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the context for later Activity casts and starts the SDK with the appid read from
     * ConfigStore key "4399_appid". The init listener fires the callback once the SDK reports
     * success.
     */
    @Override
    public void initSdk(Context activity, AdCallback callback){
        context = activity;
        Logger.logDebug("4399 init ");
        /**
         * 初始化，在广告之前调用
         *
         * @param context
         * @param params
         * @param listener 初始化结果监听器
         */
        OnAuInitListener listener = new OnAuInitListener() {
            @Override
            public void onSucceed() {
                callback.onEvent();
            }
        };
        AdUnionParams auParams = new AdUnionParams.Builder(ConfigStore.getInstance().getString("4399_appid"))
                .setDebug(true)// 测试阶段可以设为true，可输出更多日志信息
                .build();
        // 初始化
        AdUnionSDK.init(activity, auParams, listener);
    }

    @Override
    public void initApplication(Application application) {

    }


    @Override
    public void initBanner(Context activity, AdParams params, String codeString) {
        super.initBanner(activity, params, codeString);
        bannerId = codeString;
        // Only records the code and the Context. The SDK banner object comes from
        // setBannerListener and the request from loadBanner.
        context = activity;
        Logger.logDebug("4399 init Banner");
    }

    @Override
    public void loadBanner() {
        super.loadBanner();

        /**
         * 加载banner
         *
         * @param activity
         * @param mediaSlotId    广告位ID
         * @param adListener     广告展示监听器
         */
        bannerView.loadBanner((Activity) context, Dispatcher.resolveId(context, bannerId), new BannerAuListener());
    }

    /**
     * A fresh AdUnionSplash is created on each call and not kept, so only the splashWrapper
     * field ties its events to a listener. A second call before the first splash ends sends both
     * splashes' events to the newer listener.
     */
    @Override
    public void loadSplash(Activity activity, AdParams adParams, String codeString, SplashListener listener) {
        super.loadSplash(activity,adParams, codeString, listener);
        splashId = codeString;

        splashWrapper = new SplashCloseListener(listener);
        /**
         * 加载开屏广告
         *
         * @param activity
         * @param container
         * @param mediaSlotId
         * @param adListener
         */
        AdUnionSplash adUnionSplash = new AdUnionSplash();
        // The SDK receives the Activity argument and the host container from adParams.
        adUnionSplash.loadSplashAd(activity, adParams.getContainer(), Dispatcher.resolveId(activity, splashId), new SplashAuListener());
        Logger.logDebug("4399 getSplash ");
    }

    @Override
    public void loadInterstitial(Context activity, String codeString) {
        context = activity;
        // Only stores the code and the Context; no SDK object is built here.
        interstitialId = codeString;
    }

    @Override
    public void setBannerListener(BannerListener2 listener) {
        bannerWrapper = new BannerCloseListener(listener);
        // Each call creates a new AdUnionBanner, so later loadBanner calls use the new object.
        bannerView = new AdUnionBanner();
    }

    @Override
    public void setInterstitialListener(InterstitialListener2 listener) {
        // Only swaps the wrapper; InterstitialAuListener reads it when events arrive.
        interstitialWrapper = new InterstitialCloseListener(listener);
    }

    @Override
    public void destroyBanner(){
        interstitialAd = new AdUnionInterstitial((Activity) context, Dispatcher.resolveId(context, interstitialId), new InterstitialAuListener());
    }

    @Override
    public void loadRewardVideo(Context activity, String codeString) {
        context = activity;
        // Only stores the code and the Context; no SDK object is built here.
        videoId = codeString;
    }

    @Override
    public void setRewardListener(RewardVideoListener listener) {
        // Only swaps the wrapper; VideoAuListener reads it when events arrive.
        videoWrapper = new VideoCloseListener(listener);
    }

    @Override
    public void showInterstitial(){
        super.showInterstitial();
        // Shows with no readiness check; interstitialAd must already be non-null.
        interstitialAd.show();
    }

    @Override
    public void showBanner(){
        videoAd = new AdUnionVideo((Activity) context, Dispatcher.resolveId(context, videoId), new VideoAuListener());
    }



    @Override
    public void showRewardVideo(){
        super.showRewardVideo();
        // Shows with no readiness check; videoAd must already be non-null.
        videoAd.show();
    }

    @Override
    public void onDestroy(Activity activity){
        // No SDK object is released here, and the fields keep their references.
        super.onDestroy(activity);
    }


    /***************************************************4399回调*******************************************/

    //region ---------4399----------

    /**
     * 广告展示监听器
     */
    class BannerAuListener implements OnAuBannerAdListener {

        /**
         * Puts the loaded view into bannerContainer, cleared first, and forwards received.
         */
        @Override
        public void onAdLoaded(View adView) {
            bannerContainer.removeAllViews();
            bannerContainer.addView(adView);
            if (bannerWrapper != null ) {
                bannerWrapper.onBannerReceived();
            }
        }

        @Override
        public void onAdClicked() {
            // A click is forwarded as onBannerClick.
            if (bannerWrapper != null ) {
                bannerWrapper.onBannerClick();
            }
        }

        @Override
        public void onAdShow() {

            if (bannerWrapper != null ) {
                bannerWrapper.onBannerShow();
            }
        }

        @Override
        public void onAdClose() {
            if (bannerWrapper != null ) {
                bannerWrapper.onClose();
            }
        }

        @Override
        public void onAdError(int code, String message) {
            // The error code and message are dropped; only onBannerFailed is forwarded.
            if (bannerWrapper != null ) {
                bannerWrapper.onBannerFailed();
            }
        }

    }

    /**
     * Forwards reward-video events to videoWrapper, which setRewardListener fills. Events that
     * arrive while it is null are dropped.
     */
    class VideoAuListener implements OnAuVideoAdListener {
        @Override
        public void onReward(boolean available) {
            // The SDK's available flag is passed on unchanged, so a false value reaches the
            // listener as-is.
            if (videoWrapper != null ) {
                videoWrapper.onReward(available);
            }
            //开发者的后续操作，进行奖励
        }

        @Override
        public void onAdLoaded(View adView) {
            // The loaded view argument is ignored; only onReceived is forwarded.
            if (videoWrapper != null ) {
                videoWrapper.onReceived();
            }
        }

        @Override
        public void onAdClicked() {
            if (videoWrapper != null ) {
                videoWrapper.onClick();
            }
        }

        @Override
        public void onAdShow() {
            if (videoWrapper != null ) {
                videoWrapper.onShow();
            }
        }

        @Override
        public void onAdClose() {
            if (videoWrapper != null ) {
                videoWrapper.onClose();
            }
        }

        @Override
        public void onAdError(int code, String message) {
            // The error code and message are dropped; only onFailed is forwarded.
            if (videoWrapper != null ) {
                videoWrapper.onFailed();
            }
        }
    }



    /**
     * Maps interstitial events to interstitialWrapper, checking for null each time. The loaded
     * view is ignored, and errors lose their code and message.
     */
    class InterstitialAuListener implements OnAuInterstitialAdListener {

        @Override
        public void onAdLoaded(View adView) {
            if (interstitialWrapper != null ) {
                interstitialWrapper.onInterstitialReceived();
            }
        }

        @Override
        public void onAdClicked() {
            if (interstitialWrapper != null ) {
                interstitialWrapper.onInterstitialClick();
            }
        }

        @Override
        public void onAdShow() {
            if (interstitialWrapper != null ) {
                interstitialWrapper.onInterstitialShow();
            }
        }

        @Override
        public void onAdClose() {
            if (interstitialWrapper != null ) {
                interstitialWrapper.onClose();
            }
        }

        @Override
        public void onAdError(int code, String message) {
            if (interstitialWrapper != null ) {
                interstitialWrapper.onInterstitialFailed();
            }
        }

    }

    /**
     * 开屏展示监听器
     */
    class SplashAuListener implements OnAuSplashAdListener {

        @Override
        public  void onAdShow() {
            // Showing maps to onShow. Unlike BannerAuListener, nothing here touches a container.
            if (splashWrapper != null ) {
                splashWrapper.onShow();
            }

        }

        @Override
        public  void onAdClicked() {
            if (splashWrapper != null ) {
                splashWrapper.onClick();
            }

        }

        @Override
        public  void onAdError(int i, String s) {
            // The error code and text are dropped; only onFailed is forwarded.
            if (splashWrapper != null ) {
                splashWrapper.onFailed();
            }

        }
        @Override
        public  void onAdLoaded(View view) {
            // The loaded view argument is ignored; only onReceived is forwarded.
            if (splashWrapper != null ) {
                splashWrapper.onReceived();
            }
        }

        @Override
        public void onAdClose() {
            // Closing is forwarded as onClose to whichever wrapper loadSplash set last.
            if (splashWrapper != null ) {
                splashWrapper.onClose();
            }
        }
    }

    //endregion



}
