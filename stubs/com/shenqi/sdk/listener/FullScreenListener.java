/** Stand-in for the Shenqi SDK's full-screen (splash) listener (not the real SDK). */
package com.shenqi.sdk.listener;

import com.shenqi.sqsdk.SQBanner;
import com.shenqi.sqsdk.SQFullScreen;

public interface FullScreenListener {

    void onFullScreenClick();

    void onFullScreenClose();

    void onFullScreenShow();

    void onFullScreenReady(SQFullScreen sqFullScreen);

    void onFullScreenTimeOver();

    void onFullScreenClick(SQBanner banner);

    void onFullScreenClose(SQBanner banner);

    void onFullScreenShow(SQBanner banner);

    void onFullScreenReady(SQBanner banner);

    void onFullScreenFailed(SQBanner banner);
}
