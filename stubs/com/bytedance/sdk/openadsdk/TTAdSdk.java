package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the TouTiao SDK's entry point (not the real SDK): init keeps the config,
 * getAdManager hands out one manager.
 */
public class TTAdSdk {

    public static TTAdConfig config;
    private static final TTAdManager adManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        // Keeps the config; the real SDK initializes here.
        TTAdSdk.config = config;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
