/*
 * Public banner handle that forwards load, close-listener and destroy calls to a BannerImpl.
 * Building one already runs the shared manager's banner setup, so AdSdk.init must have run first.
 */
package api;

import android.app.Activity;

import impl.BannerImpl;
import listener.BannerListener2;
import model.AdParams;
import app.util.Logger;

public class BannerAd2 {
    public BannerImpl impl;

    public BannerAd2(Activity activity, AdParams adParams, String codeString) {
        impl = new BannerImpl(activity, adParams,codeString);
        Logger.logDebug("new BannerAD");
    }

    public void load() {
        impl.load();
    }

    public void setCloseListener(BannerListener2 closeListener) {
        impl.setCloseListener(closeListener);
    }

    public void destroy() {
        impl.destroy();
    }
}
