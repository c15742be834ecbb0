/*
 * Helpers for building org.json objects and arrays without checked exceptions. Each put helper
 * returns the same object it was given, so calls can be chained. If a put throws JSONException,
 * the error is swallowed and the object is returned as it was before that put.
 */
package com.quatadex.android.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    // On a read failure the elements copied so far are returned.
    public static JSONArray withoutIndex(JSONArray array, int skipIndex) {
        // For example, [a,b,c] with skipIndex 1 yields [a,c]. A negative or out-of-range skipIndex
        // copies every element.
        JSONArray result = new JSONArray();
        try {
            for (int index = 0; index < array.length(); index++) {
                if (index != skipIndex) {
                    append(result, array.get(index));
                }
            }
        } catch (JSONException ignored) {
        }
        return result;
    }

    /**
     * Returns the same array it was given, so calls can be chained.
     */
    public static JSONArray append(JSONArray array, Object value) {
        return array.put(value);
    }

    /**
     * org.json rejects NaN and infinite doubles, and a null key. In either case the key is left
     * unset and the object is returned without it.
     */
    public static JSONObject putDouble(JSONObject object, String key, double value) {
        try {
            return object.put(key, value);
        } catch (JSONException ignored) {
            return object;
        }
    }

    /**
     * With an int value, only a null key can make put throw, and the object then comes back
     * unchanged.
     */
    public static JSONObject putInt(JSONObject object, String key, int value) {
        try {
            return object.put(key, value);
        } catch (JSONException ignored) {
            return object;
        }
    }

    public static JSONObject putLong(JSONObject object, String key, long value) {
        try {
            return object.put(key, value);
        } catch (JSONException ignored) {
            return object;
        }
    }

    /**
     * With org.json, a null value removes any existing mapping for the key instead of storing
     * null.
     */
    public static JSONObject putString(JSONObject object, String key, String value) {
        try {
            return object.put(key, value);
        } catch (JSONException ignored) {
            return object;
        }
    }

    public static JSONObject putArray(JSONObject object, String key, JSONArray value) {
        try {
            return object.put(key, value);
        } catch (JSONException ignored) {
            return object;
        }
    }

    public static JSONObject putObject(JSONObject object, String key, JSONObject value) {
        try {
            return object.put(key, value);
        } catch (JSONException ignored) {
            return object;
        }
    }

    public static JSONObject putBoolean(JSONObject object, String key, boolean value) {
        try {
            return object.put(key, value);
        } catch (JSONException ignored) {
            return object;
        }
    }
}
