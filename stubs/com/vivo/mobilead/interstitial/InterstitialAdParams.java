package com.vivo.mobilead.interstitial;

/** Stand-in for the Vivo SDK's interstitial ad params (not the real SDK): nothing reads them. */
public class InterstitialAdParams {

    public static class Builder {

        public Builder(String posId) {
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams();
        }
    }
}
