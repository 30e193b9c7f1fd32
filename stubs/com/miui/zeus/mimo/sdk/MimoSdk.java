package com.miui.zeus.mimo.sdk;

import android.content.Context;

/** Stand-in for the Mimo SDK's entry point (not the real SDK): init does nothing; the switches are kept. */
public class MimoSdk {

    public static boolean debugOn;
    public static boolean stageOn;

    /**
     * Does nothing; the Mimo SDK initializes here.
     */
    public static void init(Context context, String appId, String appKey, String appToken) {
    }

    public static void setDebugOn() {
        debugOn = true;
    }

    public static void setStageOn() {
        stageOn = true;
    }
}
