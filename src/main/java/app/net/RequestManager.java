/*
 * Shares one executor and a result cache for network calls, and delivers their answers through a
 * Handler. Workers (RequestTask) post a RequestResult with what == 1. handleMessage turns the
 * response into an onSuccess or onFailure call on that request's callback, and on success decodes
 * the answer's "data" into the callback's result type. errorCode keeps the code of the latest
 * failure, and cache keeps successful results keyed by the first request parameter.
 */
package app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import b.e.a.a.g;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager {

    public static RequestManager instance;

    public Context context;

    /**
     * Keys come from params[0] of a request; a later success under the same key replaces the
     * earlier object.
     */
    public HashMap<String, Object> cache;
    public ExecutorService executor;

    /**
     * Starts at 0 and is never reset on success, so it keeps the code of the most recent failure.
     */
    public int errorCode;

    public RequestManager() {
        if (cache == null) {
            cache = new HashMap<>();
        }
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates the RequestManager, and callbacks run on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    RequestManager.RequestResult result = (RequestManager.RequestResult) msg.obj;
                    ResponseCallback callback = result.callback;
                    g response = result.response;
                    Class resultType = result.resultType;
                    String[] params = result.params;
                    // errorCode is -1 when the body is not JSON, -2 when there is no response, and
                    // -3 when response.b() is false or the answer carries no error id. On a "false"
                    // result it takes the server's error id.
                    if (response != null) {
                        //非0的负值都表示失败
                        JSONObject resultObject;
                        boolean isJsonFormat = true;

                        try {
                            resultObject = response.e();

                        } catch (JSONException e) {
                            e.printStackTrace();

                            isJsonFormat = false;
                            resultObject = null;
                            errorCode = -1;
                            callback.onFailure("非JSON格式返回");
                        }

                        // The isJsonFormat guard keeps the JSONException case, which has already
                        // called onFailure, from reaching a second callback.
                        if (isJsonFormat && response.b()) {
                            String error = resultObject.toString();
                            String result1 = "";
                            String data = "";

                            Gson gson = new Gson();

                            try {
                                // If "result" is missing, result1 stays "" and the answer
                                // counts as a failure below.
                                result1 = resultObject.getString("result");
                                // If only "data" is missing, result1 is already set, so a "true"
                                // answer still succeeds with data "".
                                data = resultObject.getString("data");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // org.json's getString also turns a JSON boolean true into "true".
                            // Example: {"result":"true","data":"abc"} for a
                            // ResponseCallback<String> delivers "abc".
                            if ("true".equals(result1)) {
                                Object object = data;

                                // Data passes through raw when T is String; any other type is
                                // converted with gson.fromJson(data, resultType).
                                if (!"java.lang.String".equals(resultType.getName())) {
                                    object = gson.fromJson(data, resultType);
                                }

                                // Only the first key is used, and an empty array skips caching.
                                if (params.length >= 1) {
                                    cache.put(params[0], object);
                                }

                                callback.onSuccess(object);
                            } else {
                                String jsonError = "";
                                errorCode = -3;
                                try {
                                    // "error" holds a JSON string nested in the outer object. If a
                                    // step fails, the message stays the whole answer and the code
                                    // stays -3.
                                    jsonError = resultObject.getString("error");
                                    JSONObject jsonObject = new JSONObject(jsonError);
                                    error = jsonObject.getString("message");
                                    // Example: an error of "{\"message\":\"bad
                                    // sign\",\"id\":1002}" gives onFailure("bad sign") and
                                    // errorCode 1002.
                                    errorCode = jsonObject.getInt("id");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                callback.onFailure(error);
                            }
                        } else if (isJsonFormat) {
                            errorCode = -3;
                            callback.onFailure(resultObject.toString());
                        }
                    } else {
                        errorCode = -2;
                        callback.onFailure("网络错误");
                    }
                    break;

            }
        }
    };

    /**
     * Carries one finished request from the worker thread to the handler. It is an inner class, so
     * it is created as manager.new RequestResult().
     */
    class RequestResult {

        public Class resultType;
        public g response;
        public ResponseCallback callback;
        public String[] params;
    }
}
