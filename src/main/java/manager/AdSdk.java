/*
 * Static entry points for the host app. Setup order is init with the Application, then initSdk
 * with a context. init fills the AdSdkManager singleton and chooses its ad manager, and initSdk
 * depends on that manager and on RequestManager.context set there. initSdk then sends a signed
 * init request whose response goes to InitCallback. The lifecycle methods forward to the current
 * ad manager.
 */
package manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import listener.AdCallback;
import config.Config;
import app.net.DelegatingCallback;
import app.net.ResponseCallback;
import app.net.RequestManager;
import app.net.RequestParams;
import app.net.RequestTask;
import app.util.ConfigStore;
import app.util.DeviceInfo;
import app.util.Logger;

public class AdSdk {
    public static void initSdk(Context context, AdCallback adCallback) {
        AdSdkManager sdkManager = AdSdkManager.getInstance();
        sdkManager.context = context;
        // adManager is only set by AdSdkManager.init, so calling this before AdSdk.init throws a
        // NullPointerException.
        sdkManager.adManager.initSdk(context, adCallback);
        String mAppId = sdkManager.appId;
        String channelCodeStr = sdkManager.channelCode;
        // The init response is routed through DelegatingCallback into InitCallback, which holds
        // the manager and context.
        ResponseCallback<String> mCallback = new DelegatingCallback(new InitCallback(sdkManager, context));
        RequestParams params = new RequestParams(context);
        params.params.put("appId", mAppId);
        // The device's channel code and the manager's channelCode go out as separate parameters,
        // channelCode and sources.
        final String channelCode = DeviceInfo.getChannelCode(context);
        params.params.put("channelCode", channelCode);
        params.params.put("sources", channelCodeStr);
        final String imei = DeviceInfo.getImei(context);
        params.params.put("imei", imei);
        params.params.put("platform", "1");

        // An empty Config.channelCode sends "0". With the default value, "default" is sent.
        final String oaid = !Config.channelCode.isEmpty()
                ? Config.channelCode : "0";
        params.params.put("oaid", oaid);
        final String url = "https://api.acmead.example/v1/common/init2";
        // The signed query comes from all parameters put above, so every parameter must be added
        // before this call.
        mCallback = mCallback.parseQuery(params.buildSignedQuery());
        mCallback.headers.a();
        mCallback.headers.a(url);
        RequestManager requestManager = RequestManager.getInstance();
        String[] args = new String[0];
        // 只有在请求管理器初始化后才发送请求
        if (requestManager.context != null) {
            requestManager.executor.execute(new RequestTask(requestManager, mCallback, args));
        }

    }


    public static void init(Application application, String appId) {
        ConfigStore.getInstance().init(application);
        // Passes "0" as the fallback channel code, which selects the default manager unless the
        // stored config overrides it.
        AdSdkManager.getInstance().init(application, appId, "0");

        // Prints the current flag. A setDebug call made afterwards is not reflected in this log
        // line.
        Logger.logDebug("IsDebug: " + Config.debugMode);
    }
    public static void setDebug(boolean isDebug) {
        Config.debugMode = isDebug;
    }

    public static void onResume(Activity act) {
        AdSdkManager.getInstance().adManager.onResume(act);
    }

    public static void onPause(Activity act) {
        AdSdkManager.getInstance().adManager.onPause(act);
    }

    public static void onDestroy(Activity act) {
        AdSdkManager.getInstance().adManager.onDestroy(act);
    }


}
