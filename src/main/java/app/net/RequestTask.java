/*
 * Runs one request on a worker thread and posts the outcome to RequestManager's handler as a
 * message with what == 1. An exception from the client is logged and leaves the response null, and
 * the handler then reports it as a network failure.
 */
package app.net;

import android.os.Message;

import app.util.Logger;

import b.e.a.a.g;

import java.lang.reflect.ParameterizedType;

public class RequestTask implements Runnable {

    public final RequestManager manager;

    public final ResponseCallback callback;

    public final String[] params;

    public RequestTask(RequestManager manager, ResponseCallback callback, String[] params) {
        this.manager = manager;
        this.callback = callback;
        this.params = params;
    }

    @Override public void run() {
        b.e.a.a.c_2 client = new b.e.a.a.c_2.a_2()
                .a();
        g response = null;

        try {

            response = client.a(callback.headers.a(callback.params.a()).b()).a();

        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("client Exception  " + e);
        }

        Message message = manager.handler.obtainMessage();

        RequestManager.RequestResult result = manager.new RequestResult();
        result.callback = callback;
        result.response = response;

        if (callback.resultType == null) {
            // Reads T from the callback's direct superclass. For example, new
            // ResponseCallback<String>(){...} or DelegatingCallback yields String.class. The type
            // is stored on the callback, so later runs skip the reflection.
            callback.resultType = (Class) ((ParameterizedType) callback.getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[0];
        }

        result.resultType = callback.resultType;

        result.params = params;
        message.what = 1;
        message.obj = result;
        manager.handler.sendMessage(message);
    }
}
