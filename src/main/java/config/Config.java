/*
 * Process-wide mutable settings: a debug flag set through AdSdk.setDebug, and a channel string
 * that AdSdk.initSdk reads.
 */
package config;

public class Config {
    public static boolean debugMode = false;
    public static String channelCode = "default";
}
