package manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import listener.AdCallback;
import config.Config;
import app.net.DelegatingCallback;
import com.adsdk.core.net.HttpCallback;
import app.net.RequestManager;
import app.net.RequestParams;
import app.net.RequestTask;
import app.util.ConfigStore;
import app.util.DeviceInfo;
import app.util.Logger;

/**
 * Static entry points; init must run before initSdk so the manager, appId and request context
 * already exist.
 */
public class AdSdk {
    public static void initSdk(Context context, AdCallback adCallback) {
        AdSdkManager sdkManager = AdSdkManager.getInstance();
        // Stored first because the close listeners and report calls read context from the manager.
        sdkManager.context = context;
        sdkManager.adManager.initSdk(context, adCallback);
        String mAppId = sdkManager.appId;
        String channelCodeStr = (sdkManager.channelCode) + "";
        HttpCallback<String> mCallback = new DelegatingCallback(new InitCallback(sdkManager, context));
        RequestParams params = new RequestParams(context);
        params.values.put("appId", mAppId);
        final String channelCode = DeviceInfo.getChannelCode(context);
        params.values.put("channelCode", channelCode);
        params.values.put("sources", channelCodeStr);
        final String imei = DeviceInfo.getImei(context);
        params.values.put("imei", imei);
        params.values.put("platform", "1");

        // Config.channelCode is sent as oaid; an empty value becomes "0".
        final String oaid = !Config.channelCode.isEmpty()
                ? Config.channelCode : "0";
        params.values.put("oaid", oaid);
        final String url = "https://api.acmead.example/v1/common/init2";
        // Every value must be put before this point; the query is built once here.
        mCallback = mCallback.parseQuery(params.buildSignedQuery());
        mCallback.request.post();
        mCallback.request.setUrl(url);
        RequestManager requestManager = RequestManager.getInstance();
        String[] args = new String[0];
        // 只有在请求管理器初始化后才发送请求
        if (requestManager.context != null) {
            // RequestManager.context is set in AdSdkManager.init, so calling initSdk before
            // AdSdk.init skips the request without any error.
            requestManager.executor.execute(new RequestTask(requestManager, mCallback, args));
        }

    }


    public static void init(Application application, String appId) {
        ConfigStore.getInstance().init(application);
        AdSdkManager.getInstance().init(application, appId, "0");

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
