/*
 * Adds to ADManager only a shared instance: getInstance creates it on the first call and returns
 * the same object until instance is set back to null, as TestGame does.
 */
package com.adsdk.core.adapter.sdk;

import manager.ADManager;

/**
 * Channel 5: base ADManager behaviour.
 */
public class SdkAdapter extends ADManager {

    public static SdkAdapter instance;

    public static SdkAdapter getInstance() {
        if (instance == null) {
            instance = new SdkAdapter();
        }
        return instance;
    }
}
