/*
 * Wraps the caller's banner listener and reports banner lifecycle events. Each event is sent
 * through ReportSender with the shared manager's context, app id and channel code.
 */
package listener;

import manager.AdSdkManager;
import model.AdType2;
import model.EventType;
import app.net.ReportSender;
import app.util.Logger;

/**
 * 关闭横幅广告监听器
 */
public class BannerCloseListener implements BannerListener2 {
    public BannerListener2 listener = null;

    public BannerCloseListener(BannerListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClose() {
        // A null wrapped listener is allowed; the CLOSE event is still reported.
        if (listener != null) {
            listener.onClose();
        }
        ReportSender.report(AdSdkManager.getInstance().context, AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channelCode, AdType2.BANNER, EventType.CLOSE);


    }

    public void onBannerReceived() {
        // Sets the shared flag that ADManager.onDestroy later clears.
        AdSdkManager.getInstance().adManager.bannerLoaded = true;
        report(EventType.READY);
    }

    public void onBannerShow() {
        report(EventType.SHOWED);
    }

    public void onBannerClick() {
        report(EventType.CLICK);
    }

    public void onBannerFailed() {
        // Failure is only logged: nothing is reported and the loaded flag stays as it was.
        Logger.logError("banner ad failed");
    }

    private void report(EventType eventType) {
        ReportSender.report(AdSdkManager.getInstance().context, AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channelCode, AdType2.BANNER, eventType);
    }
}
