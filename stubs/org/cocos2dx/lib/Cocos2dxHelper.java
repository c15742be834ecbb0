// Stand-in for the Cocos2d-x engine's Java helper (the host engine is not part of this project).
// sendCustomEventToCpp and nativeSetPhotoData are the C++ side: here they log what the game would receive.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class Cocos2dxHelper {

    private static final String TAG = "Cocos2dxHelper";
    private static final String PREFS_NAME = "Cocos2dxPrefsFile";
    private static Activity sActivity = null;
    private static final Set<PreferenceManager.OnActivityResultListener> sListeners =
            new LinkedHashSet<PreferenceManager.OnActivityResultListener>();

    static void init(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static void addOnActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        sListeners.add(listener);
    }

    static Set<PreferenceManager.OnActivityResultListener> getOnActivityResultListeners() {
        return sListeners;
    }

    public static void sendCustomEventToCpp(String event) {
        Log.i(TAG, "sendCustomEventToCpp: " + event);
    }

    public static void sendCustomEventToCpp(String event, String data) {
        Log.i(TAG, "sendCustomEventToCpp: " + event + " " + data);
    }

    public static void sendCustomEventToCpp(String event, String data, int code) {
        Log.i(TAG, "sendCustomEventToCpp: " + event + " " + data + " " + code);
    }

    public static void nativeSetPhotoData(String path) {
        Log.i(TAG, "nativeSetPhotoData: " + path);
    }

    private static SharedPreferences prefs() {
        return Cocos2dxActivity.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringForKey(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void setStringForKey(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getIntegerForKey(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void setIntegerForKey(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
