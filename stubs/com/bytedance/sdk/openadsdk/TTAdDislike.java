package com.bytedance.sdk.openadsdk;

/** Stand-in for the TouTiao SDK's dislike dialog (not the real SDK): only its callback interface. */
public class TTAdDislike {

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value);

        void onCancel();
    }
}
