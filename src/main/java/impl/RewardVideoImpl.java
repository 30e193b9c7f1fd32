package impl;

import android.app.Activity;

import listener.RewardVideoListener;
import manager.AdSdkManager;

/**
 * Holds the activity and ad code for load; as with the other impls, all state and callbacks live in
 * the shared ADManager.
 */
public class RewardVideoImpl {
    public Activity activity;
    public String codeString;

    public RewardVideoImpl(Activity activity, String codeString) {
        this.activity = activity;
        this.codeString = codeString;
    }

    public void load() {
        AdSdkManager.getInstance().adManager.loadRewardVideo(activity, codeString);
        AdSdkManager.getInstance().adManager.showBanner();
    }

    public void pause() {
    }

    public void setListener(RewardVideoListener listener) {
        AdSdkManager.getInstance().adManager.setRewardListener(listener);
    }

    public void show() {
        AdSdkManager.getInstance().adManager.showRewardVideo();
    }

    public void destroy() {
    }
}
