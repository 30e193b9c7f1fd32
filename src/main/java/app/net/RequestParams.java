/*
 * Collects request parameters and writes them as a query string with a signature appended.
 * buildSignedQuery adds fixed version fields and a device id, writes every pair, and then adds
 * sign. The signature is DeviceInfo.digest over the pairs sorted by key, followed by salt. The
 * device id is an upper-case hex MD5 of build fields, phone identifiers, ANDROID_ID and the serial
 * number.
 */
package app.net;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.util.DeviceInfo;
import app.util.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.TreeMap;

public class RequestParams {

  public String salt = "YOUR_SIGN_SALT";
  public Context context;
  /**
   * When false, sdkVersion, appVersion and deviceId are left out, so only the pairs the caller set
   * are sent and signed.
   */
  public boolean enabled = true;
  public HashMap<String, Object> params;

  public RequestParams(Context context) {

    params = new HashMap<>();
    this.context = context;
  }

  /**
   * Call this after all caller pairs are put, because the signature covers only what the map holds
   * at this point.
   */
  public final String buildSignedQuery() {
    if (enabled) {
      params.put("sdkVersion", "1");
      params.put("appVersion", "1");
      params.put("deviceId", getDeviceUniqueId(context));
    }

    //拼接参数并附加签名
    StringBuffer stringBuffer = new StringBuffer();
    try {
      // HashMap order is unspecified. sign() sorts its own copy, so the signature does not depend
      // on the order written here.
      for (String key : params.keySet()) {
        stringBuffer.append(key);
        stringBuffer.append("=");
        stringBuffer.append(params.get(key));
        stringBuffer.append("&");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Example: params {b=2, a=1} give a query such as "b=2&a=1&sign=X", with the pair order
    // varying, where X is the digest of "a=1&b=2&" followed by salt.
    stringBuffer.append("sign=" + sign(params));
    return stringBuffer.toString();
  }

  // 由设备信息拼接后计算MD5，失败时返回空串
  private String getDeviceUniqueId(Context context) {
    try {
      MessageDigest md;
      try {
        md = MessageDigest.getInstance("MD5");
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
        return "";
      }
      String devIdShort = "" + Build.BOARD + Build.BRAND + Build.CPU_ABI + Build.DEVICE
          + Build.DISPLAY + Build.ID + Build.MANUFACTURER;
      TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      String deviceId = "";
      String simSerial = "";
      String subscriberId = "";
      // Phone identifiers are read only below API 23 or when READ_PHONE_STATE is granted.
      // Otherwise they stay "" and are hashed as "null".
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
          || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        deviceId = telephonyManager.getDeviceId();
        simSerial = telephonyManager.getSimSerialNumber();
        subscriberId = telephonyManager.getSubscriberId();
      }
      String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      // When ANDROID_ID equals this fixed value, it is replaced by three random ints in hex, so
      // the resulting id differs on each call.
      if ("9774d56d682e549c".equals(androidId)) {
        Random random = new Random();
        androidId = Integer.toHexString(random.nextInt()) + Integer.toHexString(random.nextInt())
            + Integer.toHexString(random.nextInt());
      }
      String serial = null;
      try {
        // Reads the ro.serialno system property through reflection; any failure leaves serial
        // null, which is hashed as "null".
        Class systemProperties = Class.forName("android.os.SystemProperties");
        serial = (String) systemProperties.getMethod("get", String.class, String.class)
            .invoke(systemProperties, "ro.serialno", "unknown");
      } catch (Exception e) {
      }
      String longId = devIdShort + (TextUtils.isEmpty(deviceId) ? "null" : deviceId)
          + (TextUtils.isEmpty(simSerial) ? "null" : simSerial)
          + (TextUtils.isEmpty(subscriberId) ? "null" : subscriberId)
          + (TextUtils.isEmpty(androidId) ? "null" : androidId)
          + (TextUtils.isEmpty(serial) ? "null" : serial);
      md.update(longId.getBytes(), 0, longId.length());
      byte[] digest = md.digest();
      String hex = new String();
      // Each byte becomes two hex digits, with a leading zero for values of 15 or less: 0x0a gives
      // "0a" and 0xff gives "ff". 16 bytes give 32 characters.
      for (int i = 0; i < digest.length; i++) {
        int value = digest[i] & 0xff;
        if (value <= 15) {
          hex = hex + "0";
        }
        hex = hex + Integer.toHexString(value);
      }
      return hex.toUpperCase(Locale.ENGLISH);
    } catch (Exception e) {
      Logger.logError("getDeviceUniqueId  Exception " + e.toString());
      return "";
    }
  }

  /**
   * A null or empty map returns null, which buildSignedQuery appends as the text "sign=null".
   */
  private String sign(HashMap<String, Object> params) {
    if (params == null || params.size() == 0) {
      return null;
    }
    StringBuffer oriStr = new StringBuffer();
    // TreeMap sorts keys in natural String order, so the signed text is stable.
    TreeMap<String, Object> p = new TreeMap<>();
    p.putAll(params);
    for (String s : p.keySet()) {
      oriStr.append(s);
      oriStr.append("=");
      oriStr.append(p.get(s));
      oriStr.append("&");
    }
    // Salt directly follows the trailing "&". It goes only into the digest and is never put in the
    // query.
    oriStr.append(salt);
    return DeviceInfo.digest(oriStr.toString());
  }

}
