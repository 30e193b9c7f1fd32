package com.vivo.mobilead.splash;

/** Stand-in for the Vivo SDK's splash ad params (not the real SDK): nothing reads them. */
public class SplashAdParams {

    public static class Builder {

        public Builder(String posId) {
        }

        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setAppTitle(String title) {
            return this;
        }

        public Builder setAppDesc(String desc) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams();
        }
    }
}
