/*
 * Sets up one game for a test. It clears every singleton that the SDK and its adapters keep,
 * starts a Backend that knows a slot id for each ad code, and points the HTTP client at it. It
 * then builds an activity, starts the SDK with the given channel, and returns only after init has
 * called back and the slot ids are stored. await and awaitReports then let tests wait on the main
 * looper for views, callbacks and reports.
 */
package testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.Map;
import java.util.function.BooleanSupplier;

import ads.adapter.gdt.GdtAdapter;
import ads.adapter.oppo.OppoAdapter;
import ads.adapter.union.UnionAdapter;
import ads.shenqi.ShenqiAdapter;
import ads.toutiao.TouTiaoAdapter;
import app.ad.mimo.MimoAdAdapter;
import app.ad.vivo.VivoAdAdapter;
import app.net.RequestManager;
import app.util.ConfigStore;
import app.util.Dispatcher;
import b.e.a.a.c_2;
import backend.Backend;
import com.adsdk.core.adapter.AdManagerHolder;
import com.adsdk.core.adapter.sdk.SdkAdapter;
import manager.AdSdk;
import manager.AdSdkManager;
import model.AdParams;
import model.AdType2;
import model.EventType;
import org.robolectric.Robolectric;

/** A game as the tests play it: the example app's config, a fresh SDK and a stand-in backend. */
public class TestGame {

    /** product_code in the example app's quicksdk.xml. */
    public static final String APP_ID = "a1b2c3d4e5f60718293a4b5c6d7e8f90";

    public final Backend backend;
    public final Activity activity;
    public boolean ready;

    /** Starts the SDK as a game does, with AD_CHANNEL_CODE set to channel, and waits for its init. */
    public TestGame(String channel) throws Exception {
        // The singletons are static and outlive a test, so each one is cleared here; otherwise a
        // test would reuse the previous test's manager, config or adapter.
        AdSdkManager.instance = null;
        ConfigStore.instance = null;
        RequestManager.instance = null;
        AdManagerHolder.instance = null;
        SdkAdapter.instance = null;
        ShenqiAdapter.instance = null;
        OppoAdapter.instance = null;
        MimoAdAdapter.instance = null;
        VivoAdAdapter.instance = null;
        TouTiaoAdapter.instance = null;
        GdtAdapter.instance = null;
        UnionAdapter.instance = null;
        backend = new Backend();
        System.setProperty(c_2.SERVER_PROPERTY, backend.url());
        for (String code : new String[] {"banner_main", "interstitial_main", "video_main", "splash_main"}) {
            backend.putSlotId(APP_ID, code, "slot-" + code);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdk.init(activity.getApplication(), "game-app");
        // AD_CHANNEL_CODE is written after AdSdk.init has loaded the config, and then
        // AdSdkManager.init runs again, so the manager is chosen from this channel.
        ConfigStore.getInstance().strings.put("AD_CHANNEL_CODE", channel);
        AdSdkManager.getInstance().init(activity.getApplication(), "game-app", "0");
        AdSdk.initSdk(activity, () -> ready = true);
        // Waiting for the resolved banner code as well as ready makes sure Dispatcher has stored
        // the init reply's params.
        await(() -> ready && Dispatcher.resolveId(activity, "banner_main").equals("slot-banner_main"));
    }

    /** Ad params with a container in the activity, in a RelativeLayout as the SDK's banner layout assumes. */
    public AdParams params() {
        AdParams params = new AdParams();
        FrameLayout container = new FrameLayout(activity);
        RelativeLayout root = new RelativeLayout(activity);
        root.addView(container);
        // setContentView replaces the activity's layout, so each call leaves only the latest
        // container on screen.
        activity.setContentView(root);
        params.setContainer(container);
        return params;
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 250 passes with 20 ms sleeps make the five seconds; the condition is checked after each
        // idle, so work posted to the main looper runs first.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    public boolean reported(AdType2 type, EventType event) {
        // The list is read under its own lock, since reports may be added from another thread
        // while the test runs.
        synchronized (backend.reports) {
            for (Map<String, String> report : backend.reports) {
                // Both enums are compared through their string forms, which the reports hold as
                // numbers; for example, VIDEO must match "3".
                if (report.get("adType").equals(type + "") && report.get("eventNode").equals(event + "")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits for the backend to receive these events of the ad type. */
    public void awaitReports(AdType2 type, EventType... events) throws InterruptedException {
        // Events are awaited in the order given, each with its own five seconds, but they may
        // arrive in any order.
        for (EventType event : events) {
            await(() -> reported(type, event));
        }
    }
}
