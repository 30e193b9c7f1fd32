/*
 * Wraps the caller's reward-video listener and reports video events under AdType2.VIDEO. Its
 * receive callback drives RewardVideoAd2.isReady through the shared flag.
 */
package listener;

import manager.AdSdkManager;
import model.AdType2;
import model.EventType;
import app.net.ReportSender;
import app.util.Logger;

/**
 * 关闭视频广告监听器
 */
public class VideoCloseListener implements RewardVideoListener {
    public RewardVideoListener listener = null;

    public VideoCloseListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClose() {
        // The caller's listener runs before the CLOSE report, and only when it is not null.
        if (listener != null) {
            listener.onClose();
        }
        ReportSender.report(AdSdkManager.getInstance().context, AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channelCode, AdType2.VIDEO, EventType.CLOSE);


    }

    public void onReceived() {
        // Makes RewardVideoAd2.isReady return true until ADManager.onDestroy clears the flag.
        AdSdkManager.getInstance().adManager.rewardLoaded = true;
        report(EventType.READY);
    }

    public void onShow() {
        report(EventType.SHOWED);
    }

    public void onClick() {
        report(EventType.CLICK);
    }

    public void onFailed() {
        Logger.logError("video ad failed");
    }

    public void onReward(boolean verify) {
        // A REWARD event is reported only when verify is true. With verify false the callback does
        // nothing.
        if (verify) {
            report(EventType.REWARD);
        }
    }

    private void report(EventType eventType) {
        ReportSender.report(AdSdkManager.getInstance().context, AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channelCode, AdType2.VIDEO, eventType);
    }
}
