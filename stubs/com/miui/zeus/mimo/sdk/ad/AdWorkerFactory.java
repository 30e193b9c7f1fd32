package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

/** Stand-in for the Mimo SDK's worker factory (not the real SDK): hands out the stand-in workers. */
public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        return new IAdWorker(context, container, listener, type);
    }

    /**
     * Ignores the context, id and type, which the SDK's worker uses.
     */
    public static IVideoAdWorker getVideoAdWorker(Context context, String id, AdType type) {
        return new IVideoAdWorker();
    }
}
