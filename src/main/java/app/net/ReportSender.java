/*
 * Sends one event report per call. App, ad and device fields go into a RequestParams and are
 * signed into a query. That query is loaded into a callback that only logs the outcome, and a
 * RequestTask is then handed to RequestManager's executor. No request is submitted while the
 * manager's context is null.
 */
package app.net;

import android.content.Context;

import config.Config;
import model.AdType2;
import model.EventType;
import app.util.DeviceInfo;
import app.util.Logger;

public class ReportSender {

  public static void report(Context context, String appId, String sources, AdType2 adType,
      EventType eventType) {

    ResponseCallback responseCallback = new ResponseCallback<String>() {
      @Override
      public void onSuccess(String s) {

        Logger.logDebug(
            "report onSuccess : " + eventType.name());
      }

      @Override
      public void onFailure(String s) {

        Logger.logError(
            "report onFailed : action name:" + eventType.name() + "     msg"
            + ": " + s);
      }
    };

    RequestParams requestParams = new RequestParams(context);

    requestParams.params.put("appId", appId);
    requestParams.params.put("sources", sources);
    // The enums are stored as objects, so they reach the query and the signature as their
    // toString() text.
    requestParams.params.put("adType", adType);
    requestParams.params.put("eventNode", eventType);

    String channelCode = DeviceInfo.getChannelCode(context);
    requestParams.params.put("channelCode", channelCode);
    String imei = DeviceInfo.getImei(context);
    requestParams.params.put("imei", imei);
    requestParams.params.put("platform", "1");

    String str = "";
    if(Config.channelCode.isEmpty()) {
        str = "0";
    }else {
        str = Config.channelCode;
    }
    requestParams.params.put("oaid", str);

    // The whole signed query, sign included, is split back into pairs on the callback, so sign is
    // sent as an ordinary parameter.
    responseCallback.parseQuery(requestParams.buildSignedQuery());
    responseCallback.headers.a();
    responseCallback.headers.a("https://api.reporting.example/v1/common/data");

    RequestManager manager = RequestManager.getInstance();
    // An empty key array means RequestManager caches nothing for a report.
    String[] params = new String[0];
    if (manager.context != null) {
      manager.executor.execute(new RequestTask(manager, responseCallback, params));
    }
  }
}
