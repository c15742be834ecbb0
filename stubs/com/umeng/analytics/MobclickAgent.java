// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): no data leaves the device.
// Every call the game makes is written to the log under the tag "MobclickAgent", so a run can see it.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void setSessionContinueMillis(long millis) {
        Log.i(TAG, "setSessionContinueMillis " + millis);
    }

    public static void setDebugMode(boolean debugMode) {
        Log.i(TAG, "setDebugMode " + debugMode);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }

    public static void onPageStart(String page) {
        Log.i(TAG, "onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        Log.i(TAG, "onPageEnd " + page);
    }

    public static void onKillProcess(Context context) {
        Log.i(TAG, "onKillProcess");
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "onEvent " + eventId + " " + label);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> attributes, int value) {
        Log.i(TAG, "onEventValue " + eventId + " " + attributes + " " + value);
    }

    public static void onEventBegin(Context context, String eventId) {
        Log.i(TAG, "onEventBegin " + eventId);
    }

    public static void onEventBegin(Context context, String eventId, String label) {
        Log.i(TAG, "onEventBegin " + eventId + " " + label);
    }

    public static void onEventEnd(Context context, String eventId) {
        Log.i(TAG, "onEventEnd " + eventId);
    }

    public static void onEventEnd(Context context, String eventId, String label) {
        Log.i(TAG, "onEventEnd " + eventId + " " + label);
    }
}
