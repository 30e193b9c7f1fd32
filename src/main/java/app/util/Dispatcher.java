/*
 * Copies the init reply's code-to-slot-id pairs into a private SharedPreferences file and looks
 * codes up there later. apply updates the in-memory map at once and the file later, so resolveId
 * sees new ids straight away.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Keeps the init reply's params (ad code -> network slot id) and turns a game's ad code into the
 * slot id.
 */
public class Dispatcher {

    private static final String PREFS = "ad_sdk_codes";

    public static void dispatch(Context context, JSONObject params) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String code = keys.next();
            // Keys that are missing from params keep their old values, so entries are only ever
            // added or replaced, never removed.
            editor.putString(code, params.optString(code));
        }
        editor.apply();
    }

    /**
     * The slot id kept for the code, or the code itself when none is.
     */
    public static String resolveId(Context context, String code) {
        // With TestGame's backend, "video_main" resolves to "slot-video_main", while
        // "unknown_code" comes back unchanged.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(code, code);
    }
}
