/*
 * Public reward-video handle that forwards each call to a RewardVideoImpl. Its readiness check
 * reads shared state held on the ADManager.
 */
package api;

import android.app.Activity;

import impl.RewardVideoImpl;
import listener.RewardVideoListener;
import manager.AdSdkManager;

public class RewardVideoAd2 {
    public RewardVideoImpl impl;

    public RewardVideoAd2(Activity activity, String codeString) {
        impl = new RewardVideoImpl(activity, codeString);
    }

    public void load() {
        impl.load();
    }

    public void pause() {
        impl.pause();
    }

    public void setListener(RewardVideoListener listener) {
        impl.setListener(listener);
    }

    public void show() {
        impl.show();
    }

    public void destroy() {
        impl.destroy();
    }

    public boolean isReady() {
        // Reads the one shared flag on the ADManager. VideoCloseListener.onReceived sets it and
        // ADManager.onDestroy clears it, so every RewardVideoAd2 sees the same answer.
        if (AdSdkManager.getInstance().adManager.rewardLoaded) {
            return true;
        }
        return false;
    }
}
