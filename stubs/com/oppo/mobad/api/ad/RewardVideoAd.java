package com.oppo.mobad.api.ad;

import android.content.Context;

import com.oppo.mobad.api.listener.IRewardVideoAdListener;

import standin.StandIn;

/**
 * Stand-in for the Oppo SDK's reward video (not the real SDK): loadAd() posts success, after which
 * isReady() is true; showAd() posts show, then close; destroyAd() makes it not ready.
 */
public class RewardVideoAd {

    public IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(() -> {
            ready = true;
            listener.onAdSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        StandIn.post(() -> listener.onAdShow(), () -> listener.onAdClose());
    }

    /**
     * Only clears ready; the SDK also releases the ad.
     */
    public void destroyAd() {
        ready = false;
    }
}
