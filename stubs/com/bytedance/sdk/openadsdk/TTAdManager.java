package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the TouTiao SDK's ad manager (not the real SDK): makes the ad loader. */
public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
