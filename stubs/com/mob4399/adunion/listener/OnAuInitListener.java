/** Stand-in for the 4399 ad union SDK's init listener (not the real SDK). */
package com.mob4399.adunion.listener;

public interface OnAuInitListener {

    void onSucceed();
}
