/** Stand-in for the 4399 ad union SDK's entry class (not the real SDK): init always succeeds. */
package com.mob4399.adunion;

import android.content.Context;

import com.mob4399.adunion.listener.OnAuInitListener;

import standin.StandIn;

public class AdUnionSDK {

    public static OnAuInitListener listener;

    public static void init(Context context, AdUnionParams params, OnAuInitListener initListener) {
        listener = initListener;
        StandIn.post(() -> listener.onSucceed());
    }
}
