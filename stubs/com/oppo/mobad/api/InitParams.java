package com.oppo.mobad.api;

/** Stand-in for the Oppo SDK's init params (not the real SDK): built by its Builder. */
public class InitParams {

    public boolean debug;

    public static class Builder {
        private final InitParams params = new InitParams();

        public Builder setDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public InitParams build() {
            return params;
        }
    }
}
