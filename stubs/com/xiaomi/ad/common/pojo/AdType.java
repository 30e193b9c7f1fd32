package com.xiaomi.ad.common.pojo;

/** Stand-in for the Mimo SDK's ad kinds (not the real SDK): the four the adapter uses. */
public enum AdType {
    AD_SPLASH,
    AD_BANNER,
    AD_INTERSTITIAL,
    AD_PLASTER_VIDEO
}
