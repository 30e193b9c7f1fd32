package com.miui.zeus.mimo.sdk.ad;

import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;

import standin.StandIn;

/**
 * Stand-in for the Mimo SDK's reward-video worker (not the real SDK), a plain class here: it always
 * fills. load posts loaded, after which isReady is true; show puts the plain ad view in the
 * container and posts present; play posts start, completed, stimulate success (the reward), then
 * dismissed, to the main looper from any thread.
 */
public class IVideoAdWorker {

    public MimoVideoListener listener;
    public boolean ready;

    public void setListener(MimoVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.post(() -> {
            ready = true;
            listener.onAdLoaded(1);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        container.addView(StandIn.adView(container.getContext()));
        StandIn.post(() -> listener.onAdPresent());
    }

    public void play() {
        StandIn.post(() -> listener.onVideoStart(), () -> listener.onVideoCompleted(),
                () -> listener.onStimulateSuccess(), () -> listener.onAdDismissed());
    }

    /**
     * Only clears ready; the SDK's recycle releases the worker.
     */
    public void recycle() {
        ready = false;
    }
}
