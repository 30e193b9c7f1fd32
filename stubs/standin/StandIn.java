package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in helper shared by the ad networks' stand-in SDKs in stubs/ (not a real SDK): it posts
 * their callbacks to the main looper, in order, and makes the plain ad view they hand out.
 */
public final class StandIn {

    private StandIn() {
    }

    /** Posts each step to the main looper; a step reads the listener its stand-in holds when it runs. */
    public static void post(Runnable... steps) {
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable step : steps) {
            main.post(step);
        }
    }

    /** A plain ad view: one solid colour with the word "Ad" on it. */
    public static TextView adView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1E, 0x6F, 0xC8));
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
