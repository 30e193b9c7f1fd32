/*
 * Checks the SDK's core apart from the ad networks, each test building a fresh TestGame and
 * stopping its Backend afterwards. The tests cover which ADManager subclass a channel code
 * selects, how the app id and channel code are settled, and that init's slot ids reach Dispatcher.
 * They also cover the fields of a report, ConfigStore lookups, the LocalFlagStore file, and the
 * default channel, which only reports. Several tests change ConfigStore's strings map directly and
 * call AdSdkManager.init again, so the selection runs again without a new game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import ads.adapter.gdt.GdtAdapter;
import ads.adapter.oppo.OppoAdapter;
import ads.adapter.union.UnionAdapter;
import ads.shenqi.ShenqiAdapter;
import ads.toutiao.TouTiaoAdapter;
import api.BannerAd2;
import api.InterstitialAd2;
import api.RewardVideoAd2;
import api.SplashAd2;
import app.ad.mimo.MimoAdAdapter;
import app.ad.vivo.VivoAdAdapter;
import app.net.ReportSender;
import app.util.ConfigStore;
import app.util.Dispatcher;
import app.util.LocalFlagStore;
import com.adsdk.core.adapter.AdManagerHolder;
import com.adsdk.core.adapter.sdk.SdkAdapter;
import com.miui.zeus.mimo.sdk.MimoSdk;
import manager.AdSdk;
import manager.AdSdkManager;
import model.AdType2;
import model.EventType;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.TestGame;

/** Start-up, init, reports, config, the flag file and the default channel. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    private TestGame game;

    @After
    public void stop() {
        game.backend.stop();
    }

    @Test
    public void initTakesProductCodeAndChannelPicksManager() throws Exception {
        // Channel 7 must select GdtAdapter and keep the product code as appId.
        game = new TestGame("7");
        AdSdkManager manager = AdSdkManager.getInstance();
        assertEquals(TestGame.APP_ID, manager.appId);
        assertSame(GdtAdapter.instance, manager.adManager);
        Application app = game.activity.getApplication();
        Object[][] managers = {{"0", AdManagerHolder.class}, {"1", ShenqiAdapter.class}, {"2", OppoAdapter.class},
            {"3", MimoAdAdapter.class}, {"4", VivoAdAdapter.class}, {"5", SdkAdapter.class},
            {"6", TouTiaoAdapter.class}, {"8", UnionAdapter.class}, {"42", AdManagerHolder.class}};
        // Each pass overwrites AD_CHANNEL_CODE and runs init again on the same manager, so the
        // loop also shows that a later init replaces adManager. Channel 7 is checked above, and
        // "42" falls back to AdManagerHolder just as "0" does.
        for (Object[] pair : managers) {
            ConfigStore.getInstance().strings.put("AD_CHANNEL_CODE", (String) pair[0]);
            manager.init(app, "game-app", "0");
            assertSame(pair[1], manager.adManager.getClass());
        }
    }

    @Test
    public void appIdRules() throws Exception {
        game = new TestGame("0");
        AdSdkManager manager = AdSdkManager.getInstance();
        Application app = game.activity.getApplication();
        // With product_code "0" the game's own id "game-app" is kept, while "too-short" makes
        // appId "0".
        ConfigStore.getInstance().strings.put("product_code", "0");
        manager.init(app, "game-app", "0");
        assertEquals("game-app", manager.appId);
        ConfigStore.getInstance().strings.put("product_code", "too-short");
        manager.init(app, "game-app", "0");
        assertEquals("0", manager.appId);
        ConfigStore.getInstance().strings.put("product_code", TestGame.APP_ID);
        // An empty AD_CHANNEL_CODE makes init take the channel code passed as its third argument,
        // here "3".
        ConfigStore.getInstance().strings.put("AD_CHANNEL_CODE", "");
        manager.init(app, "game-app", "3");
        assertEquals("0", manager.appId);
        assertEquals("3", manager.channelCode);
    }

    @Test
    public void initSdkIsAcceptedAndItsParamsResolveCodes() throws Exception {
        // TestGame waits for the game's callback and for the backend's slot ids to be kept.
        game = new TestGame("0");
        // A code the backend gave a slot id resolves to that id; any other code comes back as
        // itself.
        assertTrue(game.ready);
        assertEquals("slot-video_main", Dispatcher.resolveId(game.activity, "video_main"));
        assertEquals("unknown_code", Dispatcher.resolveId(game.activity, "unknown_code"));
    }

    @Test
    public void reportReachesBackendWithItsFields() throws Exception {
        game = new TestGame("0");
        // The "7" argument comes back as the sources field, and the enums come back as numbers:
        // VIDEO as adType "3" and REWARD as eventNode "4".
        ReportSender.report(game.activity, TestGame.APP_ID, "7", AdType2.VIDEO, EventType.REWARD);
        game.awaitReports(AdType2.VIDEO, EventType.REWARD);
        Map<String, String> report = game.backend.reports.get(0);
        assertEquals(TestGame.APP_ID, report.get("appId"));
        assertEquals("7", report.get("sources"));
        assertEquals("3", report.get("adType"));
        assertEquals("4", report.get("eventNode"));
        // channelCode comes from the test config, and imei is DeviceInfo's fallback "0", since no
        // device id is available here.
        assertEquals("1001", report.get("channelCode"));
        assertEquals("0", report.get("imei"));
        assertEquals("1", report.get("platform"));
        assertEquals("default", report.get("oaid"));
        assertEquals("1", report.get("sdkVersion"));
        assertEquals("1", report.get("appVersion"));
        // deviceId must be 32 upper-case hex digits, and sign 32 lower-case ones, which is the
        // shape of DeviceInfo.digest's output.
        assertTrue(report.get("deviceId").matches("[0-9A-F]{32}"));
        assertTrue(report.get("sign").matches("[0-9a-f]{32}"));
    }

    @Test
    public void configReadsStringsAndStringArrays() throws Exception {
        game = new TestGame("0");
        ConfigStore config = ConfigStore.getInstance();
        assertEquals("1001", config.getString("channel_code"));
        // A missing key gives "0", not null.
        assertEquals("0", config.getString("no_such_key"));
        assertEquals(Arrays.asList("banner_main", "interstitial_main", "video_main", "splash_main"),
                config.stringArrays.get("ad_codes"));
    }

    @Test
    public void flagFileRoundTrip() throws Exception {
        game = new TestGame("0");
        String dir = new File(game.activity.getFilesDir(), "flags").getPath();
        LocalFlagStore store = LocalFlagStore.getInstance();
        // readFlag finds an entry by its key even after another key was saved to the same file,
        // and returns it as key:value.
        store.saveFlag(dir, "flag", "first", "1");
        store.saveFlag(dir, "flag", "installed", "2026-12-16");
        assertEquals("installed:2026-12-16", store.readFlag(dir, "flag", "installed"));
        // After clearFileContent the file still reads, as empty text.
        store.clearFileContent(dir, "flag");
        assertEquals("", store.readFileContent(dir, "flag"));
    }

    @Test
    public void defaultChannelReportsAndFollowsFlags() throws Exception {
        game = new TestGame("0");
        new BannerAd2(game.activity, game.params(), "banner_main").load();
        InterstitialAd2 interstitial = new InterstitialAd2(game.activity, "interstitial_main");
        interstitial.load();
        RewardVideoAd2 video = new RewardVideoAd2(game.activity, "video_main");
        video.load();
        // A null close callback is accepted for a splash on the default channel.
        new SplashAd2(game.activity, "splash_main").load(game.activity, game.params(), null);
        // On the default channel load never makes an ad ready, yet show still sends a SHOW report.
        assertFalse(interstitial.isReady() || video.isReady());
        interstitial.show();
        video.show();
        game.awaitReports(AdType2.BANNER, EventType.LOAD, EventType.SHOW);
        game.awaitReports(AdType2.INTERSTITIAL, EventType.LOAD, EventType.SHOW);
        game.awaitReports(AdType2.VIDEO, EventType.LOAD, EventType.SHOW);
        game.awaitReports(AdType2.SPLASH, EventType.LOAD);

        // Setting the shared manager's loaded flags directly shows that isReady reads them, and
        // that onDestroy clears both.
        AdSdkManager.getInstance().adManager.interstitialLoaded = true;
        AdSdkManager.getInstance().adManager.rewardLoaded = true;
        assertTrue(interstitial.isReady() && video.isReady());
        AdSdk.onDestroy(game.activity);
        assertFalse(interstitial.isReady() || video.isReady());
    }

    @Test
    public void debugSwitchReachesNetwork() throws Exception {
        // setDebug comes before TestGame, so the flag is already set when init reaches MimoSdk on
        // channel 3.
        AdSdk.setDebug(true);
        game = new TestGame("3");
        assertTrue(MimoSdk.debugOn);
        AdSdk.setDebug(false);
    }
}
