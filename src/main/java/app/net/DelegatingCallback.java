/*
 * Adapts a String response callback to an InitCallback: a success passes the result on unchanged,
 * and a failure passes the message with an empty first argument and also logs it.
 */
package app.net;

import manager.InitCallback;
import app.util.Logger;

public final class DelegatingCallback extends ResponseCallback<String> {

    public final InitCallback listener;

    public DelegatingCallback(InitCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String result) {
        listener.onSuccess(result);
    }

    @Override
    public void onFailure(String msg) {

        listener.onFailure("",msg);
        Logger.logError("init onFailed : " + msg);
    }
}
