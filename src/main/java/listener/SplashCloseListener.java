/*
 * Wraps the caller's splash listener and reports splash events under AdType2.SPLASH. Unlike the
 * other wrappers, receiving a splash sets no loaded flag.
 */
package listener;

import manager.AdSdkManager;
import model.AdType2;
import model.EventType;
import app.net.ReportSender;
import app.util.Logger;

/**
 * 关闭开屏广告监听器
 */
public class SplashCloseListener implements SplashListener {
    public SplashListener listener = null;

    public SplashCloseListener(SplashListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClose() {
        // The wrapped listener may be null; CLOSE is reported either way.
        if (listener != null) {
            listener.onClose();
        }
        ReportSender.report(AdSdkManager.getInstance().context, AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channelCode, AdType2.SPLASH, EventType.CLOSE);


    }

    public void onReceived() {
        report(EventType.READY);
    }

    public void onShow() {
        report(EventType.SHOWED);
    }

    public void onClick() {
        report(EventType.CLICK);
    }

    public void onFailed() {
        // Only logs; no event is reported.
        Logger.logError("splash ad failed");
    }

    private void report(EventType eventType) {
        ReportSender.report(AdSdkManager.getInstance().context, AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channelCode, AdType2.SPLASH, eventType);
    }
}
