package com.oppo.mobad.api;

import android.content.Context;

import com.oppo.mobad.api.listener.IInitListener;

import standin.StandIn;

/** Stand-in for the Oppo SDK's manager (not the real SDK): init() posts success; exit() does nothing. */
public class MobAdManager {

    private static final MobAdManager INSTANCE = new MobAdManager();

    public IInitListener listener;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams initParams, IInitListener listener) {
        this.listener = listener;
        StandIn.post(() -> this.listener.onSuccess());
    }

    /**
     * Empty here; the Oppo SDK releases its resources on exit.
     */
    public void exit(Context context) {
    }
}
