/** Stand-in for the Shenqi SDK's banner listener (not the real SDK). */
package com.shenqi.sdk.listener;

public interface BannerListener {

    void onBannerClick();

    void onBannerClose();

    void onBannerShow();

    void onBannerReady();

    void onBannerFailed();
}
