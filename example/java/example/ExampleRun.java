/*
 * Drives ExampleActivity through its whole life under Robolectric. It points the SDK's HTTP client
 * at a local Backend through a system property and gives the Backend a slot id for each ad code.
 * It then creates the activity, loads the ads, shows them and tears the activity down, letting the
 * main looper settle after each step. At the end it prints every report the Backend received and
 * stops the Backend.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;
import b.e.a.a.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the example game under Robolectric against the stand-in backend, printing the SDK's log
 * and the reports the backend received. Not part of the test run:
 * mvn -q test -Dtest=ExampleRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Backend backend = new Backend();
        // Set before the activity is built, so the init request made in onCreate already goes to
        // the Backend.
        System.setProperty(c_2.SERVER_PROPERTY, backend.url());
        // The same value as TestGame.APP_ID, the product code in the app's config; putSlotId files
        // the slot ids under it.
        String productCode = "a1b2c3d4e5f60718293a4b5c6d7e8f90";
        for (String code : new String[] {"banner_main", "interstitial_main", "video_main", "splash_main"}) {
            backend.putSlotId(productCode, code, "slot-" + code);
        }

        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity game = controller.get();
        settle(backend);
        game.loadAds();
        settle(backend);
        game.showAds();
        settle(backend);
        controller.pause().stop().destroy();
        settle(backend);

        System.out.println("The backend received " + backend.reports.size() + " reports:");
        for (Object report : backend.reports) {
            System.out.println("  " + report);
        }
        backend.stop();
    }

    /** Runs the main looper until no more reports arrive for a while. */
    private static void settle(Backend backend) throws InterruptedException {
        // seen starts at -1, so the first pass never counts as quiet. Example: report counts 0, 2,
        // 2, 2, 2, 2, 2 reach quiet 5 on the seventh pass, about 0.7 s. There is no upper bound,
        // so a count that keeps changing keeps the loop running.
        int seen = -1;
        for (int quiet = 0; quiet < 5; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            quiet = backend.reports.size() == seen ? quiet + 1 : 0;
            seen = backend.reports.size();
        }
    }
}
