/** Stand-in for the 4399 ad union SDK's init params (not the real SDK): holds nothing. */
package com.mob4399.adunion;

public class AdUnionParams {

    public static class Builder {

        public Builder(String appId) {
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public AdUnionParams build() {
            return new AdUnionParams();
        }
    }
}
