/*
 * Lazily created singleton holding the app id, channel code, context and active ad manager used
 * across the SDK. init resolves the app id and channel from stored config, then uses the channel
 * number to pick either one adapter singleton or the default manager. It also hands the
 * application to RequestManager so requests can run.
 */
package manager;

import android.app.Application;
import android.content.Context;

import com.adsdk.core.adapter.AdManagerHolder;
import ads.adapter.gdt.GdtAdapter;
import app.ad.mimo.MimoAdAdapter;
import ads.adapter.oppo.OppoAdapter;
import com.adsdk.core.adapter.sdk.SdkAdapter;
import ads.shenqi.ShenqiAdapter;
import ads.toutiao.TouTiaoAdapter;
import ads.adapter.union.UnionAdapter;
import app.ad.vivo.VivoAdAdapter;
import app.net.RequestManager;
import app.util.ConfigStore;
import app.util.Logger;

public class AdSdkManager {

    public String appId;

    public String channelCode = "";
    public Context context;
    public ADManager adManager;
    // 单例模式获取对象
    public static AdSdkManager instance = null;


    public static AdSdkManager getInstance() {
        if (instance == null) {
            instance = new AdSdkManager();
        }

        return instance;
    }

    public void init(Application application, String Id, String adChannelCode) {

        Logger.logDebug("initApplication");
        try {
            String xmlappId = ConfigStore.getInstance().getString("product_code");
            String xmlADChannelCode = ConfigStore.getInstance().getString("AD_CHANNEL_CODE");
            Logger.logDebug("AcmeAPPId   cpappid: " + Id + "   xmlappId" + xmlappId);
            // The caller's Id is used only when the stored product code is exactly "0" and Id is
            // not null. For example, stored "0" with Id "abc" gives "abc". A stored code of 32
            // characters with a non-empty stored channel is used as it is. Every other case gives
            // "0".
            if ("0".equals(xmlappId) || xmlappId == null || xmlappId.length() != 32 || xmlADChannelCode.isEmpty()) {
                if (!"0".equals(xmlappId) || Id == null) {
                    Logger.logError("AcmeAPPId erro");
                    appId = "0";
                } else {
                    appId = Id;
                }
            } else {
                appId = xmlappId;

            }

            // A stored channel that is non-empty and not "0" wins. Otherwise the caller's code is
            // used, which is "0" from AdSdk.init.
            if (!xmlADChannelCode.isEmpty() && !xmlADChannelCode.equals("0")) {

                channelCode = xmlADChannelCode;

            } else {
                channelCode = adChannelCode;
            }
        } catch (Exception e) {
            appId = "0";
            channelCode = adChannelCode;
            Logger.logError("AcmeAPPId Exception： " + e.toString());
        }
        // 先使用默认广告管理器，再按渠道号替换
        if (AdManagerHolder.instance == null) {
            AdManagerHolder.instance = new AdManagerHolder();
        }
        // Assigns the default holder first, then replaces it with whatever getAdManager picks for
        // the channel.
        adManager = AdManagerHolder.instance;
        adManager = getAdManager(application);
        // RequestManager needs this context before AdSdk.initSdk will queue its request.
        RequestManager.getInstance().context = application;
        adManager.initApplication(application);

    }

    private ADManager getAdManager(Application application) {
        ADManager mAdManager = null;

        // This runs after init's try block, so a NumberFormatException from a non-numeric channel
        // code propagates to init's caller. Channel "0" falls to the default case.
        int ADChannelCode = Integer.valueOf(channelCode);
        Logger.logDebug("getAdManager ADChannelCode: " + ADChannelCode);
        switch (ADChannelCode) {


            case 1:
                // Only this adapter's getInstance takes the application.
                mAdManager = ShenqiAdapter.getInstance(application);
                break;

            case 2:
                mAdManager = OppoAdapter.getInstance();
                break;
            case 3:
                mAdManager = MimoAdAdapter.getInstance();
                break;

            case 4:
                mAdManager = VivoAdAdapter.getInstance();
                break;

            case 5:
                mAdManager = SdkAdapter.getInstance();
                break;
            case 6:
                mAdManager = TouTiaoAdapter.getInstance();
                break;
            case 7:
                mAdManager = GdtAdapter.getInstance();
                break;
            case 8:
                mAdManager = UnionAdapter.getInstance();
                break;
            default:
                // Any code outside 1 to 8 reuses the shared AdManagerHolder instance, creating it
                // if it is still null.
                if (AdManagerHolder.instance == null) {
                    AdManagerHolder.instance = new AdManagerHolder();
                }
                mAdManager = AdManagerHolder.instance;
                break;

        }
        return mAdManager;
    }


}
