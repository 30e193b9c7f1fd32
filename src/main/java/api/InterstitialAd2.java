/*
 * Public interstitial handle that forwards load, listener, show, pause and destroy calls to an
 * InterstitialImpl. Its appId field holds the ad code string given at construction.
 */
package api;

import android.app.Activity;

import impl.InterstitialImpl;
import listener.InterstitialListener2;
import manager.AdSdkManager;

public class InterstitialAd2 {
    public InterstitialImpl impl;
    public String appId;

    public InterstitialAd2(Activity activity, String codeString) {
        this.impl = new InterstitialImpl(activity, codeString);
        this.appId=codeString;
    }

    public void load() {
        impl.load();
    }

    public void setListener(InterstitialListener2 listener) {
        impl.setListener(listener);
    }

    public void show() {
        impl.show();
    }

    public void pause() {
        impl.pause();
    }

    public void destroy() {
        impl.destroy();
    }

    public boolean isReady() {
        // Readiness comes from the single flag on the shared ADManager, not from this instance. It
        // turns true when InterstitialCloseListener.onInterstitialReceived runs and false on
        // AdSdk.onDestroy.
        if (AdSdkManager.getInstance().adManager.interstitialLoaded) {
            return true;
        }
        return false;
    }
}
