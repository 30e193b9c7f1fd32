/** Stand-in for the Shenqi SDK's init class (not the real SDK): init always succeeds. */
package com.shenqi.sqsdk;

import android.content.Context;

import com.shenqi.sdk.listener.IInitListener;

import standin.StandIn;

public class SQInit {

    public static IInitListener listener;

    public static void Init(Context context, String appId, IInitListener initListener) {
        listener = initListener;
        StandIn.post(() -> listener.initSuccess());
    }
}
