/**
 * Stand-in for the Shenqi SDK's interstitial (not the real SDK): a load posts ready, after which it
 * is ready; a show posts show, then close.
 */
package com.shenqi.sqsdk;

import android.app.Activity;
import android.content.Context;

import com.shenqi.sdk.listener.InterstitialListener;

import standin.StandIn;

public class SQInterstitial {

    public InterstitialListener listener;
    public boolean ready;

    public SQInterstitial(Context context, String posId, String extra, InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public void loadInterstitialAd() {
        StandIn.post(() -> {
            ready = true;
            listener.onInterstitialReady();
        });
    }

    public boolean isInterstitialAdReady() {
        return ready;
    }

    public void showInterstitialAd(Activity activity) {
        StandIn.post(() -> listener.onInterstitialShow(), () -> listener.onInterstitialClose());
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestory() {
        ready = false;
    }
}
