/*
 * Wraps the caller's interstitial listener and reports interstitial lifecycle events. The receive
 * callback also feeds InterstitialAd2.isReady through the shared manager's flag.
 */
package listener;

import manager.AdSdkManager;
import model.AdType2;
import model.EventType;
import app.net.ReportSender;
import app.util.Logger;

/**
 * 关闭插页广告监听器
 */
public class InterstitialCloseListener implements InterstitialListener2 {
    public InterstitialListener2 listener = null;

    public InterstitialCloseListener(InterstitialListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClose() {
        // The caller's listener runs before the CLOSE report, and only when it is not null.
        if (listener != null) {
            listener.onClose();
        }
        ReportSender.report(AdSdkManager.getInstance().context, AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channelCode, AdType2.INTERSTITIAL, EventType.CLOSE);


    }

    public void onInterstitialReceived() {
        // InterstitialAd2.isReady returns true from here until ADManager.onDestroy resets the
        // flag.
        AdSdkManager.getInstance().adManager.interstitialLoaded = true;
        report(EventType.READY);
    }

    public void onInterstitialShow() {
        report(EventType.SHOWED);
    }

    public void onInterstitialClick() {
        report(EventType.CLICK);
    }

    public void onInterstitialFailed() {
        // Only logs. No event is reported and the interstitial flag is left unchanged.
        Logger.logError("interstitial ad failed");
    }

    private void report(EventType eventType) {
        ReportSender.report(AdSdkManager.getInstance().context, AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channelCode, AdType2.INTERSTITIAL, eventType);
    }
}
