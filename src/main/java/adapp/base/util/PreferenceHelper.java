/*
 * Wraps one SharedPreferences file behind typed get and put methods, storing objects and lists as
 * JSON strings through JsonUtils. The constructor opens the file and keeps a single editor. Every
 * put, remove and clear goes through that editor and commits synchronously, so each call writes to
 * disk before returning. Writes ignore empty keys, and reads return a fixed fallback for them.
 */
package adapp.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.common.json.JsonUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences 的封装类
 */

public class PreferenceHelper {
    private static final String DEFAULT_PREFS_NAME = "my_default_data";

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private final int mode = Context.MODE_PRIVATE;

    @SuppressLint("CommitPrefEdits")
    public PreferenceHelper(Context context, String prefsName, int mode) {
        this.prefs = context.getSharedPreferences(prefsName, mode);
        this.editor = prefs.edit();
    }

    public PreferenceHelper(Context context) {
        // The shorter constructors pass mode 0, which equals Context.MODE_PRIVATE.
        this(context, DEFAULT_PREFS_NAME, 0);
    }

    public PreferenceHelper(Context context, String prefsName) {
        this(context, prefsName, 0);
    }

    public void putString(String key, String value) {
        // Empty or null values are skipped rather than stored, so putting "" leaves any earlier
        // value for the key in place; only remove deletes it.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }

        editor.putString(key, value);
        // commit blocks until the data is written and returns a success flag that is not checked
        // here.
        editor.commit();
    }

    public String getString(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        // Like the other typed getters, this throws ClassCastException if the key holds a value of
        // a different type.
        return prefs.getString(key, null);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        // For an empty key this returns null, not defaultValue, unlike the other OrDefault
        // getters.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return prefs.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Missing keys and empty keys both read as 0, so a stored 0 can only be told from absence with
     * contains.
     */
    public int getInt(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }

        return prefs.getInt(key, 0);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        return prefs.getInt(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return prefs.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        return prefs.getBoolean(key, defaultValue);
    }

    public void putLong(String key, long value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        editor.putLong(key, value);
        editor.commit();
    }

    public long getLong(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }

        return prefs.getLong(key, 0);
    }

    public long getLongOrDefault(String key, long defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        return prefs.getLong(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        editor.putFloat(key, value);
        editor.commit();
    }

    public float getFloat(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }

        return prefs.getFloat(key, 0);
    }

    public float getFloatOrDefault(String key, float defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        return prefs.getFloat(key, defaultValue);
    }

    public void putStringSet(String key, Set<String> value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        editor.putStringSet(key, value);
        editor.commit();
    }

    public Set<String> getStringSet(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        return prefs.getStringSet(key, null);
    }

    public Set<String> getStringSetOrDefault(String key, Set<String> defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        return prefs.getStringSet(key, defaultValue);
    }

    public <T> void putObject(String key, T t) {
        if (TextUtils.isEmpty(key) || t == null) {
            return;
        }

        // The JSON text goes through putString, so an empty serialization is dropped like any
        // empty string.
        String json = JsonUtils.toJson(t);
        putString(key, json);
    }

    public <T> T getObject(String key, Class<T> cls) {
        T t = null;

        // An empty key, a missing key or an empty stored string all yield null without calling the
        // parser; getObject on a key never written returns null.
        String json = TextUtils.isEmpty(key) ? null : getString(key);
        if (!TextUtils.isEmpty(json)) {
            t = JsonUtils.fromJson(json, cls);
        }

        return t;
    }

    public <T> void putList(String key, List<T> list) {
        // A null or empty list is not written, so any list stored earlier under the key stays and
        // getList keeps returning it.
        if (TextUtils.isEmpty(key) || list == null || list.size() <= 0) {
            return;
        }

        String json = JsonUtils.toJson(list);
        putString(key, json);
    }

    public <T> List<T> getList(String key, Class<T> cls) {
        List list = null;

        String json = TextUtils.isEmpty(key) ? null : getString(key);
        if (!TextUtils.isEmpty(json)) {
            list = JsonUtils.fromJsonList(json, cls);
        }

        return list;
    }

    public boolean contains(String key) {
        // Unlike the getters, this method, remove and clear skip the empty-key check and pass the
        // key straight to SharedPreferences.
        return prefs.contains(key);
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    public void clear() {
        // Wipes every key in this preferences file, not only those written through this helper,
        // and commits at once.
        editor.clear();
        editor.commit();
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void logAll() {
        Map<String, ?> map = prefs.getAll();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            Log.d("测试", "key= " + key + " and value= " + map.get(key));
        }
    }
}
