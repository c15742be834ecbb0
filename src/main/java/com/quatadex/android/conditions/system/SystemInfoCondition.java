/*
 * Builds one JSON description of the device, OS and, in QA mode, hardware and environment details.
 * collect() fills the shared data object through collectAll(), and getJson() returns that same
 * object. Device and OS info are always added. CPU, memory, storage, environment and locale are
 * added only when QuataDex.config.environment is Prefs.Mode.QA. The private helpers each write one
 * top-level key into data, except the environment helpers, which fill a nested object first.
 */
package com.quatadex.android.conditions.system;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.quatadex.android.QuataDex;
import com.quatadex.android.Prefs;
import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.conditions.Condition;
import com.quatadex.android.core.IoUtils;
import com.quatadex.android.logging.Logger;
import com.quatadex.android.device.DeviceIdentifier;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.json.JSONObject;

/**
 * Collects device and software information.
 */
public class SystemInfoCondition implements Condition {
  private static final String TAG = SystemInfoCondition.class.getSimpleName();

  /**
   * Single output object: repeated collect() calls write into it again rather than starting a
   * fresh one.
   */
  JSONObject data = new JSONObject();
  /**
   * Used by every helper, including collect(), which ignores its own parameter.
   */
  Context context;

  public SystemInfoCondition(Context context) {
    this.context = context;
  }

  private void addLocale() {
    String locale = Locale.getDefault().getDisplayName();
    JsonUtils.putString(data, "locale", locale);
  }

  private void addEnvironmentVariables(JSONObject environment) {
    JSONObject variables = new JSONObject();
    // Every process environment variable is copied as a string pair into the variables object.
    Map<String, String> envVars = System.getenv();
    for (Entry<String, String> entry : envVars.entrySet()) {
      JsonUtils.putString(variables, entry.getKey(), entry.getValue());
    }
    JsonUtils.putObject(environment, "variables", variables);
  }

  private void collectAll() {
    addDeviceInfo();
    addOsInfo();
    if (QuataDex.config.environment == Prefs.Mode.QA) {
      addCpuInfo();
      addMemoryInfo();
      addStorageInfo();
      gatherEnvironment();
      addLocale();
    }
  }

  private void addProperties(JSONObject environment) {
    Properties properties = System.getProperties();
    // Each key and value is stored through toString(), so non-string properties become their text
    // form.
    if (properties != null) {
      JSONObject propertiesData = new JSONObject();
      Set<Entry<Object, Object>> entries = properties.entrySet();
      for (Entry<Object, Object> entry : entries) {
        JsonUtils.putString(propertiesData, entry.getKey().toString(),
                entry.getValue().toString());
      }
      JsonUtils.putObject(environment, "properties", propertiesData);
    }
  }

  private void addStorage(String name, String dir, JSONObject storage) {
    try {
      JSONObject temp = new JSONObject();
      // The child object is attached before StatFs runs, so if statfs throws, the entry stays as
      // an empty object and only an error is logged.
      JsonUtils.putObject(storage, name, temp);
      StatFs statFs = new StatFs(dir);
      // Widening to long before multiplying keeps large volumes from overflowing int. For example,
      // 4,000,000 blocks × 4096 bytes = 16,384,000,000, which is far above 2,147,483,647.
      long total = ((long) statFs.getBlockCount() * statFs.getBlockSize());
      long free = ((long) statFs.getAvailableBlocks() * statFs.getBlockSize());
      JsonUtils.putLong(temp, "capacity", total);
      JsonUtils.putLong(temp, "free", free);
    } catch (Exception e) {
      Logger.error(TAG, "statfs failed - unable to get storage information");
    }
  }

  @SuppressLint("DefaultLocale")
  private void addUuid(JSONObject environment) {
    MessageDigest digest = null;
    // sourceDir is the installed package file, which is opened as a jar so its manifest can be
    // hashed.
    String path = context.getApplicationInfo().sourceDir;
    // Fallback input to the hash when the package or its manifest cannot be read.
    byte[] baseData = { 'a' };
    InputStream is = null;
    JarFile jarFile = null;
    try {
      jarFile = new JarFile(path);
      final ZipEntry manifest = jarFile.getEntry("META-INF/MANIFEST.MF");
      if (manifest == null) {
        // A missing manifest is raised as an IOException subtype, so the catch below handles it
        // the same way as a read failure.
        throw new FileNotFoundException("META-INF/MANIFEST.MF");
      }
      is = jarFile.getInputStream(manifest);
      ByteArrayOutputStream tmp = new ByteArrayOutputStream();
      byte[] tempBuffer = new byte[16 * 1024]; // 16 Kb
      int bytes = 0;
      // Copies the manifest in 16 KB chunks until read() returns -1, building the full byte array
      // that gets hashed.
      while ((bytes = is.read(tempBuffer, 0, tempBuffer.length)) != -1) {
        tmp.write(tempBuffer, 0, bytes);
      }
      tmp.flush();
      baseData = tmp.toByteArray();
    } catch (IOException ex) {
      // do nothing - return default baseData
    } finally {
      try {
        if (jarFile != null) {
          jarFile.close();
        }
        if (is != null) {
          is.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    try {
      digest = MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    digest.reset();
    // SHA-256 produces 32 bytes, so the format below becomes "%064X".
    final byte[] uuid = digest.digest(baseData);
    // BigInteger with signum 1 treats the bytes as unsigned, and the width pads leading zeros that
    // BigInteger would drop. The result is always 64 uppercase hex digits.
    JsonUtils.putString(environment, "uuid", String.format("%0" + (uuid.length * 2) + "X",
            new BigInteger(1, uuid)));
  }

  @SuppressLint("DefaultLocale")
  private void addCpuInfo() {
    // Keys are looked up as IoUtils parsed them from /proc/cpuinfo.
    Map entries = IoUtils.readProperties(new File("/proc/cpuinfo"));
    StringBuilder sb = new StringBuilder();
    // Processor is appended without a containsKey check; StringBuilder writes the text "null" when
    // the key is absent.
    sb.append((String) entries.get("Processor"));
    if (entries.containsKey("Hardware")) {
      sb.append("; " + (String) entries.get("Hardware"));
    }
    if (entries.containsKey("Features")) {
      sb.append("; " + (String) entries.get("Features"));
    }
    if (entries.containsKey("BogoMIPS")) {
      // The optional parts are joined with "; ", giving for example "Processor; Hardware;
      // Features; N bogoMIPS".
      sb.append("; " + (String) entries.get("BogoMIPS") + " bogoMIPS");
    }
    JsonUtils.putString(data, "cpu", sb.toString());
  }

  private void addDeviceInfo() {
    JSONObject device = new JSONObject();
    JsonUtils.putObject(data, "device", device);
    JsonUtils.putString(device, "model", Build.MODEL);
    JsonUtils.putString(device, "id", DeviceIdentifier.getDeviceId2(context));
  }

  private void addMemoryInfo() {
    // Totals come from /proc/meminfo, while availability, the low-memory flag and the threshold
    // come from ActivityManager.MemoryInfo.
    ActivityManager amgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    amgr.getMemoryInfo(memoryInfo);
    Map meminfo = IoUtils.readProperties(new File("/proc/meminfo"));
    JSONObject memory = new JSONObject();
    JsonUtils.putObject(data, "memory", memory);
    JsonUtils.putString(memory, "total", (String) meminfo.get("MemTotal"));
    JsonUtils.putString(memory, "free", (String) meminfo.get("MemFree"));
    JsonUtils.putLong(memory, "available", memoryInfo.availMem);
    JsonUtils.putBoolean(memory, "is-low", memoryInfo.lowMemory);
    JsonUtils.putLong(memory, "low-threshold", memoryInfo.threshold);
    JsonUtils.putInt(memory, "class", amgr.getMemoryClass());
    try {
      // Looked up by reflection so the code still runs on platforms without isLowRamDevice. Any
      // Throwable there just leaves is-low-ram-device out.
      JsonUtils.putBoolean(
              memory,
              "is-low-ram-device",
              ((Boolean) ActivityManager.class.getMethod("isLowRamDevice", (Class<?>[]) null)
                      .invoke(amgr, (Object[]) null)));
    } catch (Throwable e) {
      // ignore - method not available on older platforms
    }
  }

  private void addStorageInfo() {
    JSONObject storage = new JSONObject();
    JsonUtils.putObject(data, "storage", storage);
    // Internal storage is always measured at /data.
    addStorage("internal", "/data", storage);
    String externalStorageState = Environment.getExternalStorageState();
    // External storage is measured only when its state is exactly MEDIA_MOUNTED, so states such as
    // read-only produce no external entry.
    if (Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
      addStorage("external", Environment.getExternalStorageDirectory().getAbsolutePath(), storage);
    }
  }

  private void addOsInfo() {
    JSONObject osData = new JSONObject();
    JsonUtils.putObject(data, "os", osData);
    JsonUtils.putString(osData, "name", "Android");
    JsonUtils.putInt(osData, "version", android.os.Build.VERSION.SDK_INT);
    JsonUtils.putString(
            osData,
            "info",
            String.format("%s %s (%s)", Build.VERSION.RELEASE, Build.VERSION.CODENAME,
                    Build.VERSION.INCREMENTAL));
  }

  void gatherEnvironment() {
    JSONObject environment = new JSONObject();
    // uuid, variables and properties are all filled in before the environment object is attached
    // to data.
    addUuid(environment);
    addEnvironmentVariables(environment);
    addProperties(environment);
    JsonUtils.putObject(data, "environment", environment);
  }

  @Override
  public JSONObject getJson() {
    return data;
  }

  @Override
  public void collect(Context context) {
    // Data is gathered with the constructor's Context, not the one passed here.
    collectAll();
  }
}
