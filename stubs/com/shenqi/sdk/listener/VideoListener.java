/** Stand-in for the Shenqi SDK's reward video listener (not the real SDK). */
package com.shenqi.sdk.listener;

public interface VideoListener {

    void onVideoError(int errorCode, String errMsg);

    void onVideoStart();

    void onVideoShow();

    void onVideoShowFailed();

    void onVideoCompeleted();

    void onVideoSkipped();

    void onVideoReady();

    void onVideoClick();

    void onVideoClose();

    void onVideoCacheSuccess();

    void onVideoCacheFailed();
}
