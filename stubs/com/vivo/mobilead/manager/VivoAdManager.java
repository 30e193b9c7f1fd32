package com.vivo.mobilead.manager;

import android.app.Application;

/** Stand-in for the Vivo SDK's manager (not the real SDK): init keeps the app id. */
public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public String appId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId) {
        this.appId = appId;
    }
}
