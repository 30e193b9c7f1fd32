/*
 * Keeps a single key:value record in a file as AES-encrypted Base64 text. saveFlag empties the
 * file and then appends the encrypted "key:value". readFlag and readFileContent read the file back
 * and pass its text to DeviceInfo.decrypt with the same key string. Errors are logged and become
 * "" or null results, not exceptions.
 */
package app.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LocalFlagStore {
  public static volatile LocalFlagStore instance;
  public LocalFlagStore() {
  }

  public static LocalFlagStore getInstance() {
    if (instance == null) {
      instance = new LocalFlagStore();
    }
    return instance;
  }

  /**
   * Creates missing directories and an empty file so callers can open it at once; returns null if
   * creation throws.
   */
  public File getOrCreateFile(String path, String fileName) {
    try {
      File filePath = new File(path);
      if (!filePath.exists()) {
        filePath.mkdirs();
      }
      File file = new File(filePath,  fileName);
      if (!file.exists()) {
        file.createNewFile();
      }
      return file;
    } catch (Exception e) {
      Logger.logError("getFile erro: "+e.toString());
      e.printStackTrace();
    }
    return null;
  }
  public String readFlag(String filePath, String fileName, String key) {
    String result="";
    try {
      result=LocalFlagStore.getInstance()
          .readFileContent(filePath, fileName);
      if(TextUtils.isEmpty(result)){
          Logger.logDebug("gffi return empty");
      }
    } catch (Exception e) {
      Logger.logError("getFlagFromInternal erro: "+e.toString());
      e.printStackTrace();
    }
    return result;
  }

  public void saveFlag(String path, String fileName, String key, String value) {
    try {

      // Example: key "flag" and value "1" are encrypted as the text "flag:1".
      String dataToEncrypt = key+":"+value;
      byte[] encryptedBytes = null;
      //清空写
      clearFileContent(path, fileName);
      File file = getOrCreateFile(path, fileName);
      //追加写
      FileOutputStream fos = new FileOutputStream(file, true);
      try{
        SecretKeySpec secret = new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES");

        //使用AES加密数据
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        //开启加密模式
        cipher.init(Cipher.ENCRYPT_MODE, secret);
        // With PKCS5 padding the ciphertext is the input length rounded up to a multiple of 16
        // bytes, and a full 16 bytes are added when the input is already aligned. For example, 6
        // bytes give 16 and 16 bytes give 32.
        encryptedBytes = cipher.doFinal(dataToEncrypt.getBytes());
      }catch (Exception e){
        System.out.println(e.toString());
      }

      // Base64.DEFAULT inserts line breaks, and readFileContent joins the lines again, each
      // followed by "\n".
      fos.write(Base64.encodeToString(encryptedBytes, Base64.DEFAULT).getBytes("UTF-8"));
      fos.close();
    } catch (Exception e) {
      Logger.logError("saveFlag2Internal erro: "+e.toString());
      e.printStackTrace();
    }
  }

  public String readFileContent(String path, String fileName) {
    String result="";
    String content="";
    try {
      File file = getOrCreateFile(path, fileName);
      if (file!=null){
        FileInputStream inputStream = new FileInputStream(file);
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        String line="";
        // Every line, the last one included, gets a "\n", so the text passed to decrypt ends in a
        // newline.
        while ((line = reader.readLine()) != null) {
          content += (line+"\n");
        }
        inputStream.close();
        reader.close();

        // An empty or newly created file returns "" without calling decrypt.
        if(TextUtils.isEmpty(content)){
          return "";
        }
        result= DeviceInfo.decrypt(content,"AES_KEY_16_BYTES");
      }
    } catch (Exception e) {
      Logger.logError("getFileContent erro: "+e.toString());
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Does nothing for an empty path or name, a missing file or a directory; otherwise it truncates
   * the file to zero length.
   */
  public void clearFileContent(String path, String fileName) {
    try {
      if (TextUtils.isEmpty(path) || TextUtils.isEmpty(fileName)) {
        return;
      }
      File filePath = new File(path);
      File file = new File(filePath, fileName);
      if (!file.exists() || file.isDirectory()) {
        return;
      }
      FileWriter fileWriter = new FileWriter(file);
      BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
      bufferedWriter.write("");
      bufferedWriter.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
