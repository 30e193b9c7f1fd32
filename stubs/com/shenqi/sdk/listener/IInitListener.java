/** Stand-in for the Shenqi SDK's init listener (not the real SDK). */
package com.shenqi.sdk.listener;

public interface IInitListener {

    void initSuccess();

    void initFailed();
}
