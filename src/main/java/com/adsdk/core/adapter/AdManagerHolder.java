/*
 * Adds nothing to ADManager but a static instance field, which the tests set back to null so that
 * each game gets a fresh manager.
 */
package com.adsdk.core.adapter;

import manager.ADManager;

/**
 * The default ad manager (channel 0 and unknown codes): base ADManager behaviour, which only
 * reports. AdSdkManager creates the shared instance on first use.
 */
public class AdManagerHolder extends ADManager {

    public static AdManagerHolder instance;
}
