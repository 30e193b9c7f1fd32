/*
 * Singleton that holds the string and string-array values XmlConfigParser loads from an asset XML.
 * init starts that load, and getString reads back one value.
 */
package app.util;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * 缓存从xml配置中读取的string与string-array
 */
public class ConfigStore {

    public static ConfigStore instance;

    public HashMap<String, String> strings;
    public HashMap<String, List<String>> stringArrays;

    public ConfigStore() {
        strings = new HashMap<>();
        stringArrays = new HashMap<>();
    }

    public static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }


    public String getString(String key) {
        String result = strings.get(key);

        if (result == null) {
            Logger.logDebug(key + "参数不存在xml中");
            // A missing key yields "0" rather than null, so it looks the same as a stored "0".
            return "0";
        }

        return strings.get(key);
    }


  public void init(Context context) {
    XmlConfigParser.loadAssetConfig(context);
  }
}
