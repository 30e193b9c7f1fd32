/*
 * Runs every test once for each of the channel codes 1 to 4 and 6 to 8, each on a fresh TestGame
 * with its own Backend. The tests check that the public ad classes load, show, close, reward and
 * click through each adapter. Where a network reacts only to its own callbacks, a test reaches
 * into the adapter's shared instance, fires the network's listener by hand, and then waits for the
 * matching report at the Backend. The closed flag is shared by every listener a test sets, so each
 * test awaits it for one ad only.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import ads.adapter.gdt.GdtAdapter;
import ads.adapter.oppo.OppoAdapter;
import ads.adapter.union.UnionAdapter;
import ads.shenqi.ShenqiAdapter;
import ads.toutiao.TouTiaoAdapter;
import app.ad.mimo.MimoAdAdapter;
import app.ad.vivo.VivoAdAdapter;
import api.BannerAd2;
import api.InterstitialAd2;
import api.RewardVideoAd2;
import api.SplashAd2;
import com.oppo.mobad.api.MobAdManager;
import com.shenqi.sqsdk.SQInit;
import manager.AdSdk;
import manager.AdSdkManager;
import model.AdParams;
import model.AdType2;
import model.EventType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import testing.TestGame;

/** Jobs 4 to 8 as a game calls them, on each ad network's channel. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ChannelTest {

    @Parameters(name = "channel {0}")
    public static List<Object[]> channels() {
        // Channels 0 and 5 are left out; both use base ADManager behaviour, and CoreTest covers
        // channel 0.
        return Arrays.asList(new Object[][] {{"1"}, {"2"}, {"3"}, {"4"}, {"6"}, {"7"}, {"8"}});
    }

    private final String channel;
    private TestGame game;
    /**
     * Set by whichever close listener the test registered; JUnit makes a new instance for each
     * test, so it starts as false.
     */
    private boolean closed;

    public ChannelTest(String channel) {
        this.channel = channel;
    }

    @Before
    public void start() throws Exception {
        game = new TestGame(channel);
    }

    @After
    public void stop() {
        // Each TestGame starts its own Backend, so each one must be stopped here.
        game.backend.stop();
    }

    @Test
    public void bannerViewLandsInContainer() throws Exception {
        AdParams params = game.params();
        BannerAd2 banner = new BannerAd2(game.activity, params, "banner_main");
        banner.setCloseListener(() -> closed = true);
        banner.load();
        // The view may arrive later, so the test polls until the container has a child.
        TestGame.await(() -> params.getContainer().getChildCount() > 0);
        game.awaitReports(AdType2.BANNER, EventType.LOAD, EventType.SHOW);
        if (!channel.equals("2")) {
            // Oppo passes no banner ready on.
            game.awaitReports(AdType2.BANNER, EventType.READY);
        }
        // Each case fires the close callback the network's listener offers. closed is asserted
        // without waiting, so the adapter must call the game's close listener synchronously.
        switch (channel) {
            case "1": ShenqiAdapter.instance.bannerAd.listener.onBannerClose(); break;
            case "2": OppoAdapter.instance.bannerAd.listener.onAdClose(); break;
            case "4": VivoAdAdapter.instance.bannerAd.listener.onAdClose(); break;
            // On channel 6 the dismissal comes through the dislike callback, here with index 0 and
            // empty text.
            case "6": TouTiaoAdapter.instance.bannerAd.dislikeCallback.onSelected(0, ""); break;
            case "7": GdtAdapter.instance.bannerView.listener.onADClosed(); break;
            case "8": UnionAdapter.instance.bannerView.listener.onAdClose(); break;
            default: return; // MimoAdAdapter ignores the banner's dismissal.
        }
        assertTrue(closed);
        game.awaitReports(AdType2.BANNER, EventType.CLOSE);
    }

    @Test
    public void interstitialShowsAndCloses() throws Exception {
        InterstitialAd2 ad = loadInterstitial();
        // No close is fired by hand, so the test relies on show itself leading to the close
        // listener on every channel.
        ad.show();
        TestGame.await(() -> closed);
        game.awaitReports(AdType2.INTERSTITIAL, EventType.SHOW, EventType.CLOSE);
    }

    @Test
    public void rewardVideoShowsRewardsAndCloses() throws Exception {
        RewardVideoAd2 ad = loadVideo();
        ViewGroup window = (ViewGroup) game.activity.getWindow().getDecorView();
        // The decor view's child count before show lets the channel 3 check below detect a view
        // added by playing.
        int views = window.getChildCount();
        ad.show();
        TestGame.await(() -> closed);
        game.awaitReports(AdType2.VIDEO, EventType.SHOW, EventType.CLOSE);
        if (channel.equals("3")) {
            // Mimo plays the video in the activity's window.
            assertTrue(window.getChildCount() > views);
        }
        if (!channel.equals("2")) {
            // Oppo's reward listener has no reward event.
            game.awaitReports(AdType2.VIDEO, EventType.REWARD);
        }
    }

    @Test
    public void videoClosedEarlyGrantsNoReward() throws Exception {
        if (!channel.equals("6")) {
            return; // The other networks have a reward event of their own.
        }
        loadVideo();
        // Closing the video before any reward callback must still call the close listener and
        // report CLOSE, but must not report REWARD.
        TouTiaoAdapter.instance.rewardVideoAd.listener.onAdClose();
        assertTrue(closed);
        game.awaitReports(AdType2.VIDEO, EventType.CLOSE);
        // The sleep gives a late REWARD report time to arrive before its absence is checked; a
        // report that came after 200 ms would be missed.
        Thread.sleep(200);
        assertFalse(game.reported(AdType2.VIDEO, EventType.REWARD));
    }

    @Test
    public void splashEndsInOnClose() throws Exception {
        new SplashAd2(game.activity, "splash_main").load(game.activity, game.params(), () -> closed = true);
        TestGame.await(() -> closed);
        game.awaitReports(AdType2.SPLASH, EventType.LOAD, EventType.CLOSE);
        if (channel.equals("6")) {
            // A TouTiao splash that times out ends too.
            closed = false;
            TouTiaoAdapter.instance.adNative.splashListener.onTimeout();
            assertTrue(closed);
        }
    }

    @Test
    public void failedNetworkInitStillCallsBack() {
        boolean[] called = {false};
        // The adapter's initSdk is called directly rather than through AdSdk, so only the
        // network's failure path is tested.
        AdSdkManager.getInstance().adManager.initSdk(game.activity, () -> called[0] = true);
        switch (channel) {
            // SQInit and MobAdManager keep the listener the adapter passed, so the test can report
            // a failed init through them.
            case "1": SQInit.listener.initFailed(); break;
            case "2": MobAdManager.getInstance().listener.onFailed("no network"); break;
            default: return; // The other networks call back without waiting for a result.
        }
        assertTrue(called[0]);
    }

    @Test
    public void clickReachesBackend() throws Exception {
        loadInterstitial();
        switch (channel) {
            case "1": ShenqiAdapter.instance.interstitialAd.listener.onInterstitialClick(); break;
            case "2": OppoAdapter.instance.interstitialAd.listener.onAdClick(); break;
            case "3": MimoAdAdapter.instance.interstitialWorker.listener.onAdClick(); break;
            case "4": VivoAdAdapter.instance.interstitialAd.listener.onAdClick(); break;
            case "7": GdtAdapter.instance.interstitialAd.listener.onADClicked(); break;
            case "8": UnionAdapter.instance.interstitialAd.listener.onAdClicked(); break;
            default: return; // TouTiaoAdapter passes no click on.
        }
        game.awaitReports(AdType2.INTERSTITIAL, EventType.CLICK);
    }

    @Test
    public void onDestroyLeavesNothingReady() throws Exception {
        InterstitialAd2 interstitial = loadInterstitial();
        RewardVideoAd2 video = loadVideo();
        // Both ads were ready before this call, so the assertions show that onDestroy clears
        // readiness.
        AdSdk.onDestroy(game.activity);
        assertFalse(interstitial.isReady());
        assertFalse(video.isReady());
    }

    private InterstitialAd2 loadInterstitial() throws Exception {
        InterstitialAd2 ad = new InterstitialAd2(game.activity, "interstitial_main");
        ad.load();
        // setListener comes after load, as in the example game; the helper returns only once
        // isReady is true, so the tests start from a loaded ad.
        ad.setListener(() -> closed = true);
        TestGame.await(ad::isReady);
        return ad;
    }

    private RewardVideoAd2 loadVideo() throws Exception {
        RewardVideoAd2 ad = new RewardVideoAd2(game.activity, "video_main");
        ad.load();
        ad.setListener(() -> closed = true);
        TestGame.await(ad::isReady);
        return ad;
    }
}
