package impl;

import android.app.Activity;

import listener.InterstitialListener2;
import manager.AdSdkManager;

/**
 * Keeps the activity and ad code from construction because load passes them to the shared ADManager;
 * listener registration also goes there.
 */
public class InterstitialImpl {

    public Activity activity;
    public String codeString;

    public InterstitialImpl(Activity activity, String codeString) {
        this.activity = activity;
        this.codeString = codeString;
    }

    public void load() {
        AdSdkManager.getInstance().adManager.loadInterstitial(activity, codeString);
        AdSdkManager.getInstance().adManager.destroyBanner();
    }

    public void setListener(InterstitialListener2 listener) {
        AdSdkManager.getInstance().adManager.setInterstitialListener(listener);
    }

    public void show() {
        AdSdkManager.getInstance().adManager.showInterstitial();
    }

    public void pause() {
    }

    public void destroy() {
    }
}
