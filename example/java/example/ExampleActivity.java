/*
 * Builds a layout of two containers, starts the SDK in onCreate and, when asked, loads and then
 * shows each kind of ad, with every listener only logging. loadAds must run before showAds,
 * because showAds reads the interstitial and video fields that loadAds sets. The activity's
 * resume, pause and destroy callbacks are passed on to AdSdk.
 */
package example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import api.BannerAd2;
import api.InterstitialAd2;
import api.RewardVideoAd2;
import api.SplashAd2;
import manager.AdSdk;
import model.AdParams;

/**
 * The example game: it starts the SDK and shows each kind of ad, each with a listener that logs.
 */
public class ExampleActivity extends Activity {

    public static final String APP_ID = "example-app";
    private static final String TAG = "ExampleGame";

    public FrameLayout bannerContainer;
    public FrameLayout splashContainer;
    public InterstitialAd2 interstitial;
    public RewardVideoAd2 video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK lays the banner container out for a RelativeLayout parent.
        RelativeLayout root = new RelativeLayout(this);
        bannerContainer = new FrameLayout(this);
        splashContainer = new FrameLayout(this);
        // The banner container is added after the splash container, so the RelativeLayout draws it
        // above the splash.
        root.addView(splashContainer);
        root.addView(bannerContainer);
        setContentView(root);

        // Debug is switched on before init and initSdk; CoreTest.debugSwitchReachesNetwork shows
        // that a flag set first reaches the network SDK.
        AdSdk.setDebug(true);
        AdSdk.init(getApplication(), APP_ID);
        // The ready callback only logs and nothing here waits for it; ExampleRun lets the main
        // looper settle before it calls loadAds.
        AdSdk.initSdk(this, () -> Log.d(TAG, "SDK ready"));
    }

    /** Loads a banner, an interstitial, a reward video and a splash. */
    public void loadAds() {
        AdParams bannerParams = new AdParams();
        bannerParams.setContainer(bannerContainer);
        BannerAd2 banner = new BannerAd2(this, bannerParams, "banner_main");
        banner.setCloseListener(() -> Log.d(TAG, "banner closed"));
        banner.load();

        // The interstitial and the video are kept in fields, unlike the banner and the splash,
        // because showAds needs them later.
        interstitial = new InterstitialAd2(this, "interstitial_main");
        interstitial.load();
        interstitial.setListener(() -> Log.d(TAG, "interstitial closed"));

        video = new RewardVideoAd2(this, "video_main");
        video.load();
        video.setListener(() -> Log.d(TAG, "reward video closed"));

        AdParams splashParams = new AdParams();
        splashParams.setContainer(splashContainer);
        // The splash takes its container and its close callback in load itself rather than through
        // setters.
        new SplashAd2(this, "splash_main").load(this, splashParams, () -> Log.d(TAG, "splash closed"));
    }

    /** Shows the interstitial and the reward video once they are ready. */
    public void showAds() {
        // The child counts show whether the banner and splash views were placed in their
        // containers.
        Log.d(TAG, "banner views: " + bannerContainer.getChildCount() + ", splash views: " + splashContainer.getChildCount());
        Log.d(TAG, "interstitial ready: " + interstitial.isReady() + ", reward video ready: " + video.isReady());
        // show is called only when isReady is true; on the default channel nothing ever becomes
        // ready, so nothing is shown there.
        if (interstitial.isReady()) {
            interstitial.show();
        }
        if (video.isReady()) {
            video.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdSdk.onResume(this);
    }

    @Override
    protected void onPause() {
        // AdSdk is told before super.onPause here, and before super.onDestroy below, which is the
        // reverse of onResume, where super runs first.
        AdSdk.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        AdSdk.onDestroy(this);
        super.onDestroy();
    }
}
