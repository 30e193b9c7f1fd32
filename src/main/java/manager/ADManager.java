/*
 * Base ad manager that AdSdkManager falls back to when no channel-specific manager is chosen. Its
 * load and show methods mostly send a LOAD or SHOW report and log. The three loaded flags are
 * public: the close-listener wrappers set them and onDestroy clears them. The report calls, except
 * the splash one, read context, appId and channelCode from the AdSdkManager singleton, so
 * AdSdk.init and AdSdk.initSdk are expected to have run.
 */
package manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import listener.AdCallback;
import listener.BannerListener2;
import listener.InterstitialListener2;
import listener.RewardVideoListener;
import listener.SplashListener;
import model.AdParams;
import model.AdType2;
import model.EventType;
import app.net.ReportSender;
import app.util.Logger;

public class ADManager {

    /**
     * Set by BannerCloseListener.onBannerReceived and cleared by onDestroy.
     */
    public boolean bannerLoaded;
    /**
     * Backs InterstitialAd2.isReady.
     */
    public boolean interstitialLoaded;
    /**
     * Backs RewardVideoAd2.isReady.
     */
    public boolean rewardLoaded;
    /**
     * Holds the container set by initBanner: the caller's own, or one built here.
     */
    public FrameLayout bannerContainer;

    public ADManager() {
    }

    public void initApplication(Application application) {
        Logger.logDebug("ADManger initApplication");
    }

    public void initSdk(Context context, AdCallback adCallback) {
        Logger.logDebug("ADManger initSdk");
        // The callback fires synchronously, before AdSdk.initSdk sends its network request.
        adCallback.onEvent();
    }

    public void initBanner(Context context,AdParams adParams, String codeString) {
        // A caller-supplied container is used as it is. Otherwise a new FrameLayout is built.
        if (adParams != null && adParams.getContainer() != null) {
            //Banner位置设置
            bannerContainer = adParams.getContainer();
        }else{
            bannerContainer = new FrameLayout(context);
            // Full width and wrap-content height, aligned to the parent's top. The params only
            // take effect if the view is added to a RelativeLayout; this method does not attach it
            // anywhere.
            RelativeLayout.LayoutParams framelayoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            framelayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            bannerContainer.setLayoutParams(framelayoutParams);

        }
        Logger.logDebug("ADManger initBanner");

    }

    public void loadSplash(Activity activity, AdParams adParams, String codeString, SplashListener listener) {
        Logger.logDebug("ADManger getSplash");
        // Uses the given activity as the report context, rather than AdSdkManager.context as the
        // other reports do.
        ReportSender.report(activity, AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channelCode, AdType2.SPLASH, EventType.LOAD);

    }

    public void loadInterstitial(Context context, String codeString) {
        ReportSender.report(AdSdkManager.getInstance().context, AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channelCode, AdType2.INTERSTITIAL, EventType.LOAD);
        Logger.logDebug("ADManger loadInterstitial");
    }

    public void loadBanner() {
        // Loading a banner reports two events in a row: LOAD, then SHOW.
        ReportSender.report(AdSdkManager.getInstance().context, AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channelCode, AdType2.BANNER, EventType.LOAD);
        ReportSender.report(AdSdkManager.getInstance().context, AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channelCode, AdType2.BANNER, EventType.SHOW);
        Logger.logDebug("ADManger loadBanner");
    }

    public void loadRewardVideo(Context context, String codeString) {
        ReportSender.report(AdSdkManager.getInstance().context, AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channelCode, AdType2.VIDEO, EventType.LOAD);
        Logger.logDebug("ADManger loadRewardVideo");
    }

    public void setBannerListener(BannerListener2 closeListener) {
        Logger.logDebug("ADManger setBannerListener");
    }

    public void setInterstitialListener(InterstitialListener2 listener) {
        Logger.logDebug("ADManger setInterstitialListener");
    }

    public void setRewardListener(RewardVideoListener listener) {
        Logger.logDebug("ADManger setRewardListener");
    }

    public void showBanner() {
        Logger.logDebug("ADManger showBanner");
    }

    public void destroyBanner() {
        Logger.logDebug("ADManger destroyBanner");
    }

    public void showInterstitial() {

        // SHOW marks the request to display. The later SHOWED event comes from the listener's show
        // callback.
        ReportSender.report(AdSdkManager.getInstance().context, AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channelCode, AdType2.INTERSTITIAL, EventType.SHOW);
        Logger.logDebug("ADManger showInterstitialAD");

    }

    public void showRewardVideo() {
        ReportSender.report(AdSdkManager.getInstance().context, AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channelCode, AdType2.VIDEO, EventType.SHOW);
        Logger.logDebug("ADManger showRewardVideoAD");
    }

    public void onResume(Activity activity) {
        Logger.logDebug("ADManger onResume");
    }

    public void onPause(Activity activity) {
        Logger.logDebug("ADManger onPause");
    }

    public void onDestroy(Activity activity) {
        Logger.logDebug("ADManger onDestroy");
        // Resets all three flags, so each isReady check returns false until the matching receive
        // callback fires again.
        bannerLoaded = false;
        interstitialLoaded = false;
        rewardLoaded = false;

    }
}
