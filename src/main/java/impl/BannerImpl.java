/*
 * Sets up and drives a banner through the shared ADManager. The instance keeps no state of its
 * own, so all banners share one container and one loaded flag.
 */
package impl;

import android.app.Activity;

import listener.BannerListener2;
import manager.AdSdkManager;
import model.AdParams;
import app.util.Logger;

public class BannerImpl {

    /**
     * 创建Banner广告
     */
    public BannerImpl(Activity activity, AdParams adParams, String codeString) {
        // Missing params or a missing container is only logged. Setup still runs, and
        // ADManager.initBanner then builds its own container.
        if (adParams == null || adParams.getContainer() == null) {
            Logger.logError("Banner View is null");
        }
        AdSdkManager.getInstance().adManager.initBanner(activity, adParams, codeString);
    }

    /**
     * 加载Banner广告
     */
    public void load() {
        AdSdkManager.getInstance().adManager.loadBanner();
    }

    public void destroy() {
    }

    public void setCloseListener(BannerListener2 closeListener) {
        AdSdkManager.getInstance().adManager.setBannerListener(closeListener);
    }
}
