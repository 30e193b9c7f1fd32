package com.vivo.mobilead.banner;

/** Stand-in for the Vivo SDK's banner ad params (not the real SDK): nothing reads them. */
public class BannerAdParams {

    public static class Builder {

        public Builder(String posId) {
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams();
        }
    }
}
