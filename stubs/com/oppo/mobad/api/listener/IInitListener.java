package com.oppo.mobad.api.listener;

/** Stand-in for the Oppo SDK's init listener (not the real SDK). */
public interface IInitListener {
    void onSuccess();

    void onFailed(Object msg);
}
