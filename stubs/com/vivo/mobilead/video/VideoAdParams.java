package com.vivo.mobilead.video;

/** Stand-in for the Vivo SDK's reward-video ad params (not the real SDK): nothing reads them. */
public class VideoAdParams {

    public static class Builder {

        public Builder(String posId) {
        }

        public VideoAdParams build() {
            return new VideoAdParams();
        }
    }
}
