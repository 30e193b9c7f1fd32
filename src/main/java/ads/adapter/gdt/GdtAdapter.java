/*
 * Connects the app's ADManager calls to the com.qq.e ad SDK for splash, banner, interstitial and
 * reward-video ads, all reached through the shared getInstance object. Each init or load method
 * stores the raw code in an id field and keeps the Context. It then builds the SDK object from
 * gdtAppId and Dispatcher.resolveId(context, code), casting the Context to Activity where the
 * constructor needs one. The four inner callback classes are bound to those SDK objects when they
 * are built. They forward SDK events to the wrapper fields that the set*Listener methods and
 * loadSplash fill, reading each field only when an event arrives. onDestroy releases the banner
 * and interstitial objects and drops the reward ad.
 */
package ads.adapter.gdt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GdtAdapter extends ADManager {

    /**
     * Shared instance, created lazily by getInstance; every adapter method reads and writes its
     * fields.
     */
    public static GdtAdapter instance;
    /**
     * App id passed to every SDK constructor in this class. It is read from ConfigStore only while
     * the first instance is being created, so changes to the store after that are not seen.
     */
    public static String gdtAppId;
    /**
     * Last Context passed to any init or load method. Later calls overwrite it, and loadBanner
     * casts it to Activity, so the most recent caller has to be an Activity.
     */
    public Context context;

    public SplashAD splashAd;
    public UnifiedBannerView bannerView;
    public UnifiedInterstitialAD interstitialAd;
    public RewardVideoAD rewardAd;

    public String bannerId;
    public String splashId;
    public String interstitialId;
    public String videoId;

    /**
     * Each callback class reads its wrapper at the moment an event arrives and skips the call when
     * the wrapper is null. Events that fire before the matching setter (or loadSplash) has run are
     * therefore lost, and an older ad object's events go to whichever wrapper is current.
     */
    public SplashCloseListener splashWrapper;

    public BannerCloseListener bannerWrapper;

    public InterstitialCloseListener interstitialWrapper;

    public VideoCloseListener videoWrapper;

    /**
     * Creates the instance inside a lock on the class and only then fills gdtAppId, and only if it
     * is still null. A value assigned to gdtAppId directly before the first call is kept.
     */
    public static GdtAdapter getInstance() {
        if (instance == null) {
            synchronized (GdtAdapter.class) {
                if (instance == null) {
                    instance = new GdtAdapter();

                    if (gdtAppId == null) {
                        gdtAppId = ConfigStore.getInstance().getString("GDT_appid");
                    }
                }
            }
        }
        return instance;
    }


    /**
     * 初始化广点通
     * @param activity 上下文
     */
    @Override
    public void initSdk(Context activity, AdCallback callback){
        // No SDK setup happens here. The callback runs at once on the calling thread, so callers
        // see this network as ready immediately.
        callback.onEvent();
    }

    @Override
    public void initApplication(Application application) {

    }

    @Override
    public void initBanner(Context activity, AdParams adParams, String codeString) {
        super.initBanner(activity, adParams, codeString);
        bannerId = codeString;
        context = activity;

        // The Context must be an Activity or the cast throws ClassCastException. BannerCallback is
        // bound now, so its events go to whatever bannerWrapper holds when they fire. Nothing is
        // fetched until loadBanner.
        bannerView = new UnifiedBannerView((Activity) context, gdtAppId, Dispatcher.resolveId(context, bannerId), new BannerCallback());
        // Turns on the SDK's automatic refresh with a 30-second interval, so the view keeps
        // replacing its ad after the first load.
        bannerView.setRefresh(30);
    }

    @Override
    public void loadBanner() {
        // Requires initBanner to have run, because bannerView and context are set there. The fetch
        // is started before the view is attached. The container is emptied first so that repeated
        // calls leave a single banner in it.
        super.loadBanner();
        bannerView.loadAD();
        this.bannerContainer.removeAllViews();
        // Banner 的宽度为屏幕宽度
        Point screenSize = new Point();
        Activity ctx = (Activity) context;
        ctx.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Width is the full screen width in pixels, and height keeps a 6.4:1 ratio. For a
        // 1080-pixel-wide screen, 1080 / 6.4 = 168.75, which rounds to a height of 169.
        bannerContainer.addView(bannerView, new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f)));
    }

    /**
     * Builds a full-screen layer over the adParams container. It holds a MATCH_PARENT
     * FrameLayout that receives the ad, plus a top-right "跳过" TextView that the SDK uses as its
     * skip button. Each call adds a new layer.
     */
    @Override
    public void  loadSplash(Activity activity, AdParams adParams, String codeString, SplashListener listener){
        super.loadSplash(activity, adParams,  codeString, listener);

        splashId = codeString;
        context = activity;
        // The wrapper is set before the SplashAD is built, so callbacks from this request find it.
        // A later loadSplash replaces it for earlier requests as well.
        splashWrapper = new SplashCloseListener(listener);
        // 创建 开屏容器
        RelativeLayout container = new RelativeLayout(activity);
        container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        FrameLayout splashAdContainer = new FrameLayout(activity);
        splashAdContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(splashAdContainer);
        // 创建“跳过”按钮
        TextView skip = new TextView(activity);
        skip.setText("跳过");
        skip.setTextColor(Color.parseColor("#FFFFFF"));
        skip.setTextSize(14);
        // The skip button's 146x65 size and its 20 top margin are raw pixels, not dp, so its size
        // on screen changes with display density. setTextSize(14), by contrast, is in sp.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(146, 65);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.topMargin = 20;
        skip.setLayoutParams(params);
        container.addView(skip);
        // 构造开屏并投放广告
        // 开屏容器为 splashAdContainer 类型为 FrameLayout
        adParams.getContainer().addView(container);
        splashAd = new SplashAD(activity, skip, gdtAppId, Dispatcher.resolveId(activity, splashId), new SplashCallback(), 0);
        splashAd.fetchAndShowIn(splashAdContainer);
    }

    @Override
    public void loadInterstitial(Context activity, String codeString) {
        interstitialId = codeString;
        context = activity;
        // Only builds the interstitial object, with InterstitialCallback bound to it. Nothing is
        // fetched here, the Context must be an Activity, and unlike the banner and splash methods
        // no super call is made.
        interstitialAd = new UnifiedInterstitialAD((Activity)context,gdtAppId,Dispatcher.resolveId(context,interstitialId),new InterstitialCallback());
    }

    @Override
    public void loadRewardVideo(Context activity, String codeString) {
        context = activity;
        videoId = codeString;
        // Builds the reward-video object with RewardListener bound to it. No request is made in
        // this method.
        rewardAd = new RewardVideoAD((Activity)context,gdtAppId, Dispatcher.resolveId(context,videoId),new RewardListener());
    }

    @Override
    public void setBannerListener(BannerListener2 listener) {
        // Replacing the wrapper also redirects events from a banner view that already exists,
        // because BannerCallback reads bannerWrapper on each event.
        bannerWrapper = new BannerCloseListener(listener);

    }

    @Override
    public void setRewardListener(RewardVideoListener listener) {
        videoWrapper = new VideoCloseListener(listener);
    }

    @Override
    public void setInterstitialListener(InterstitialListener2 listener) {
        interstitialWrapper = new InterstitialCloseListener(listener);
    }


    @Override
    public void showInterstitial(){
        super.showInterstitial();
        // interstitialAd is null until loadInterstitial runs and again after onDestroy; a call in
        // either state throws NullPointerException.
        interstitialAd.showAsPopupWindow();
    }

    @Override
    public void showBanner(){
        rewardAd.loadAD();
    }



    @Override
    public void showRewardVideo(){
        super.showRewardVideo();
        // There is no readiness check. rewardAd must have been built by loadRewardVideo, and
        // onDestroy sets it back to null.
        rewardAd.showAD();
    }

    @Override
    public void destroyBanner(){
        interstitialAd.loadAD();
    }

    @Override
    public void onDestroy(Activity activity){
        // The banner and interstitial objects get the SDK destroy call and are then nulled. The
        // reward ad is only dropped, splashAd and the wrapper fields are left as they are, and
        // super.onDestroy runs last.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        rewardAd = null;
        super.onDestroy(activity);
    }



    /***************************************************广点通回调*******************************************/

    /**
     * 横幅广告监听器
     */
    class BannerCallback implements UnifiedBannerADListener {

        /**
         * The AdError details are dropped; listeners only learn that the banner failed.
         */
        @Override
        public void onNoAD(AdError adError) {
            if (bannerWrapper != null ) {
                bannerWrapper.onBannerFailed();
            }

        }

        @Override
        public void onADReceive() {
            // Receipt is forwarded as onBannerReceived. With refresh on, this can happen again for
            // later ads from the same view.
            if (bannerWrapper != null ) {
                bannerWrapper.onBannerReceived();
            }
        }

        @Override
        public void onADExposure() {
            if (bannerWrapper != null ) {
                bannerWrapper.onBannerShow();
            }
        }

        @Override
        public void onADClosed() {
            if (bannerWrapper != null ) {
                bannerWrapper.onClose();
            }
        }

        @Override
        public void onADClicked() {
            if (bannerWrapper != null ) {
                bannerWrapper.onBannerClick();
            }
        }

        /**
         * Leaving the app is not forwarded to the wrapper.
         */
        @Override
        public void onADLeftApplication() {

        }
    }

    /**
     * 开屏广告监听器
     */
    class SplashCallback implements SplashADListener {


        /**
         * Dismissal of the splash is forwarded as onClose.
         */
        @Override
        public void onADDismissed() {
            if (splashWrapper != null ) {
                splashWrapper.onClose();
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            // The AdError is not passed on; the listener only gets onFailed.
            if (splashWrapper != null ) {
                splashWrapper.onFailed();
            }
        }

        @Override
        public void onADPresent() {
            if (splashWrapper != null ) {
                splashWrapper.onShow();
            }
        }

        @Override
        public void onADClicked() {
            if (splashWrapper != null ) {
                splashWrapper.onClick();
            }
        }

        /**
         * Countdown ticks and exposure are not forwarded; only onADPresent reports onShow.
         */
        @Override
        public void onADTick(long l) {
        }

        @Override
        public void onADExposure() {
        }

        /**
         * Load completion maps to onReceived, and the long argument is ignored.
         */
        @Override
        public void onADLoaded(long l) {
            if (splashWrapper != null ) {
                splashWrapper.onReceived();
            }
        }
    }

    /**
     * Maps interstitial events to interstitialWrapper. Opening the popup, not exposure, counts as
     * show, and video caching and leaving the app are ignored.
     */
    class InterstitialCallback implements UnifiedInterstitialADListener {

        @Override
        public void onADReceive() {

            if (interstitialWrapper != null ) {
                interstitialWrapper.onInterstitialReceived();
            }

        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onNoAD(AdError adError) {
            if (interstitialWrapper != null ) {
                interstitialWrapper.onInterstitialFailed();
            }

        }

        @Override
        public void onADOpened() {

            if (interstitialWrapper != null ) {
                interstitialWrapper.onInterstitialShow();
            }
        }

        @Override
        public void onADExposure() {
        }

        @Override
        public void onADClicked() {

            if (interstitialWrapper != null ) {
                interstitialWrapper.onInterstitialClick();
            }
        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADClosed() {

            if (interstitialWrapper != null ) {
                interstitialWrapper.onClose();
            }
        }
    }

    /**
     * Maps reward-video events to videoWrapper: load to onReceived, show to onShow, click to
     * onClick, close to onClose and error to onFailed. Exposure, completion and caching are
     * ignored.
     */
    class RewardListener implements RewardVideoADListener {


        @Override
        public void onADShow() {

            if (videoWrapper != null ) {
                videoWrapper.onShow();
            }
        }

        @Override
        public void onADExpose() {
        }

        /**
         * The SDK reward event carries no flag here, so it is always reported with true.
         */
        @Override
        public void onReward() {

            if (videoWrapper != null ) {
                videoWrapper.onReward(true);
            }
        }

        @Override
        public void onADClick() {

            if (videoWrapper != null ) {
                videoWrapper.onClick();
            }
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onADClose() {
            if (videoWrapper != null ) {
                videoWrapper.onClose();
            }
        }

        @Override
        public void onADLoad() {

            if (videoWrapper != null ) {
                videoWrapper.onReceived();
            }
        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onError(AdError adError) {

            if (videoWrapper != null ) {
                videoWrapper.onFailed();
            }
        }
    }
}
