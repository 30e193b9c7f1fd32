package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import standin.StandIn;

/**
 * Stand-in for the Mimo SDK's ad worker (not the real SDK), a plain class here: it always fills.
 * loadAndShow (splash, banner) puts the ad view in the container and posts loaded, present (and
 * dismissed for a splash); load posts loaded, after which isReady is true; show posts present,
 * then dismissed.
 */
public class IAdWorker {

    public MimoAdListener listener;
    public boolean ready;
    private final Context context;
    private final ViewGroup container;
    private final AdType type;

    public IAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.type = type;
    }

    /**
     * The id is ignored; the SDK loads by it.
     */
    public void loadAndShow(String id) {
        container.addView(StandIn.adView(context));
        if (type == AdType.AD_SPLASH) {
            StandIn.post(() -> listener.onAdLoaded(1), () -> listener.onAdPresent(), () -> listener.onAdDismissed());
        } else {
            StandIn.post(() -> listener.onAdLoaded(1), () -> listener.onAdPresent());
        }
    }

    public void load(String id) {
        StandIn.post(() -> {
            ready = true;
            listener.onAdLoaded(1);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        StandIn.post(() -> listener.onAdPresent(), () -> listener.onAdDismissed());
    }

    /**
     * Only clears ready; the Mimo SDK's recycle releases the worker.
     */
    public void recycle() {
        ready = false;
    }
}
