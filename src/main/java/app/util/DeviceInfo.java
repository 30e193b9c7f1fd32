/*
 * Static helpers for requests. They return the device's IMEI with a fallback, the channel code
 * read from ConfigStore, an MD5 hex digest, and the AES decryption of Base64 text. None of them
 * keeps state of its own.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Device and config values for the requests, the request sign, and the decryption of what
 * LocalFlagStore and encrypted configs store.
 */
public class DeviceInfo {

    /**
     * The IMEI where READ_PHONE_STATE is granted (or below API 23), else "0": a request value may
     * never be empty.
     */
    public static String getImei(Context context) {
        String imei = "";
        try {
            // Below API 23 permissions are granted at install and checkSelfPermission does not
            // exist, so the check is skipped there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // getDeviceId can return null, or throw without the permission; both cases end in
                // the "0" fallback below.
                imei = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            Logger.logError("getImei Exception " + e.toString());
        }
        return TextUtils.isEmpty(imei) ? "0" : imei;
    }

    /**
     * Reads channel_code from ConfigStore; in the test config this is "1001", and a missing key
     * gives "0".
     */
    public static String getChannelCode(Context context) {
        return ConfigStore.getInstance().getString("channel_code");
    }

    /**
     * MD5 of the text as 32 lower-case hex digits.
     */
    public static String digest(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0 to 255, and %02x pads it to two digits, so
                // 16 bytes always give 32 characters; byte -1 gives "ff", byte 10 gives "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // A failure returns "" rather than throwing, so callers get an empty digest.
            Logger.logError("digest Exception " + e.toString());
            return "";
        }
    }

    /**
     * The inverse of LocalFlagStore.saveFlag: Base64 text, AES/ECB/PKCS5Padding with the given key.
     */
    public static String decrypt(String content, String key) throws Exception {
        // AES needs a key of 16, 24 or 32 bytes, otherwise init throws; unlike digest, every
        // failure here is thrown to the caller.
        SecretKeySpec secret = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secret);
        return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), "UTF-8");
    }
}
