/*
 * Reads one XML asset and copies its string and string-array entries into ConfigStore. Text
 * containing the word "resources" is parsed as is, and any other text is passed to
 * DeviceInfo.decrypt first. Entries are matched by element name and by a first attribute called
 * name. A repeated name replaces the earlier value.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 从xml读取配置的解析工具
 * <p>当前仅支持string/string-array类型的读取
 */
public class XmlConfigParser {

  /**
   * Holds the text that was parsed, after decryption when that was needed; it stays "" if the
   * asset could not be read.
   */
  public static String xmlContent = "";

  private final static String cfgFileName = "quicksdk.xml";
  private final static String channelFileName = "channelcfg.xml";

  /**
   * Prefers quicksdk.xml and falls back to channelcfg.xml when the first cannot be opened. Parse
   * errors are logged, and whatever was stored before the failure is kept.
   */
  public static void loadAssetConfig(Context context) {
    InputStream is = null;
    String readName;
    try {
      // This open only tests which file exists; the stream is closed unused.
      context.getAssets().open(cfgFileName).close();
      readName = cfgFileName;
    } catch (Exception ex) {
      readName = channelFileName;
    }
    Logger.logDebug("xmlName: " + readName);
    String result = "";

    try {
      is = context.getResources().getAssets().open(readName);
      int length = is.available();
      byte[] buffer = new byte[length];
      is.read(buffer);
      // The bytes are decoded as UTF-8. If the open or read fails, result stays "" and parsing is
      // skipped.
      result = new String(buffer, "utf-8");
      is.close();
    } catch (Exception e) {
      Log.d("AppConfig", "无法读取到xml配置文件");
    }

    if(!result.equals("")) {
      ByteArrayInputStream bais = null;
      StringReader strReader = null;
      try {
        XmlPullParser parser = Xml.newPullParser();
        // Example: text such as "<resources><string name=...>" goes straight to the parser, while
        // any other text is decrypted with the same key string LocalFlagStore uses.
        if (result.contains("resources")) {
          strReader = new StringReader(result);
          parser.setInput(strReader);
          xmlContent = result;
        } else {
          xmlContent =  DeviceInfo.decrypt(result,"AES_KEY_16_BYTES");
          bais = new ByteArrayInputStream(xmlContent.getBytes());
          parser.setInput(bais, "UTF-8");
        }
        int eventType = parser.getEventType();
        //遍历事件直到文档结束
        while (eventType != XmlPullParser.END_DOCUMENT) {
          switch (eventType) {
            case XmlPullParser.START_TAG:
              //逐个解析自己想要得到的数据

              //如果xml中配置了string项，则获取并缓存

              if ("string".equalsIgnoreCase(parser.getName()) && "name".equalsIgnoreCase(
                  parser.getAttributeName(0))) {
                ConfigStore conf = ConfigStore.getInstance();

                String key = parser.getAttributeValue(0);
                // nextText moves the parser to the matching end tag, so the main loop's next()
                // continues after the element. For example, <string name="appId">42</string>
                // stores appId -> "42".
                String value = parser.nextText();

                if (conf.strings.containsKey(key)) {
                  conf.strings.remove(key);
                }

                conf.strings.put(key, value);
              }

              if ("string-array".equalsIgnoreCase(parser.getName()) && "name".equalsIgnoreCase(
                  parser.getAttributeName(0))) {
                String key = parser.getAttributeValue(0);
                // When the name is empty the whole array is skipped, and the main loop then visits
                // its item tags and ignores them.
                if (!TextUtils.isEmpty(key)) {
                  ArrayList<String> list = new ArrayList<>();

                  // Each nextTag moves to the next start or end tag. An item start tag adds its
                  // text, any other tag is stepped over, and the end tag of string-array stops the
                  // walk. For example, <string-array
                  // name="ids"><item>a</item><item>b</item></string-array> stores ids -> [a, b].
                  outer:
                  while (true) {
                    parser.nextTag();
                    while (true) {
                      int type = parser.getEventType();
                      if (type == XmlPullParser.START_TAG) {
                        if ("item".equalsIgnoreCase(parser.getName())) {
                          String str = parser.nextText();
                          list.add(str);
                        }

                        continue outer;
                      }

                      if (type == XmlPullParser.END_TAG) {
                        if ("string-array".equalsIgnoreCase(parser.getName())) {
                          break outer;
                        }
                        continue outer;
                      }
                    }
                  }

                  ConfigStore conf = ConfigStore.getInstance();

                  if (conf.stringArrays.containsKey(key)) {
                    conf.stringArrays.remove(key);
                  }

                  // The list is stored only after its end tag is reached, so an exception in the
                  // middle of an array stores nothing for it.
                  conf.stringArrays.put(key, list);
                }
              }
          }
          //如果xml没有解析完，则读取下一个事件
          eventType = parser.next();
        }
      } catch (Exception e) {
        Log.d("AppConfig", "xml配置文件解析失败: " + e);
      } finally {
        // Only the reader or byte stream that was actually created is closed; the asset stream was
        // already closed after reading.
        try {
          if (strReader != null) {
            strReader.close();
          }
          if (bais != null) {
            bais.close();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
