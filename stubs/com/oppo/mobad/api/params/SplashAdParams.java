package com.oppo.mobad.api.params;

/** Stand-in for the Oppo SDK's splash params (not the real SDK): built by its Builder. */
public class SplashAdParams {

    public long fetchTimeout;

    public static class Builder {
        private final SplashAdParams params = new SplashAdParams();

        public Builder setFetchTimeout(long fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
            return this;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
