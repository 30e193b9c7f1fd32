/*
 * No-argument callback that the base ADManager.initSdk invokes right away.
 */
package listener;

public interface AdCallback {
    void onEvent();
}
