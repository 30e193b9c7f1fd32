/*
 * Thin wrappers that send debug and error messages to Android's Log under one shared tag.
 */
package app.util;

import android.util.Log;

public class Logger {

    private static String TAG = "AdSdk =>";

    /**
     * 调试打印日志
     */
    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * 错误打印日志
     */
    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
