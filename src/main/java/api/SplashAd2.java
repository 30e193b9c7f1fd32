/*
 * Public splash handle. Loading skips the SplashImpl and goes straight to the shared manager.
 */
package api;

import android.app.Activity;

import impl.SplashImpl;
import listener.SplashListener;
import manager.AdSdkManager;
import model.AdParams;

public class SplashAd2 {
    public SplashImpl impl;
    public String appId;

    public SplashAd2(Activity activity, String codeString) {
        this.impl = new SplashImpl(activity, codeString);
        this.appId=codeString;
    }

    public void load(Activity activity,AdParams adParams, SplashListener listener) {
        // Passes the ad code kept from the constructor, together with the caller's activity,
        // params and listener.
        AdSdkManager.getInstance().adManager.loadSplash(activity,adParams, appId, listener);
    }


}
