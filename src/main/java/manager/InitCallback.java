/*
 * Handles the init request's response. It parses the body as JSON and passes its "params" object,
 * along with the stored context, to Dispatcher.
 */
package manager;

import android.content.Context;

import listener.ResponseCallback;
import app.util.Dispatcher;
import app.util.Logger;

import org.json.JSONObject;

public class InitCallback implements ResponseCallback {
    public final AdSdkManager manager;

    public final Context context;

    public InitCallback(AdSdkManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // Invalid JSON, or a missing or non-object "params" key, makes the org.json calls
            // throw. The catch below then logs it.
            JSONObject object = new JSONObject(response);
            JSONObject jp = object.getJSONObject("params");
            if (null == jp) {
                return;
            }

            Logger.logDebug("params:" + jp.toString());
            Dispatcher.dispatch(context, jp);

        } catch (Exception e) {
            Logger.logError("DisptchManager init failed Exception: " + e.toString());
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        // Failure is only logged; there is no retry and no callback to the app.
        Logger.logError("code: " + code + "  msg: " + msg);
    }
}
