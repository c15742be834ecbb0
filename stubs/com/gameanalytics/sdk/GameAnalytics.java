// Stand-in for GameAnalytics (com.gameanalytics.sdk.GameAnalytics): no data leaves the device.
// Calls are logged under the tag "GameAnalytics".
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

public class GameAnalytics {
    private static final String TAG = "GameAnalytics";

    public static void initializeWithGameKey(Activity activity, String gameKey, String secretKey) {
        Log.i(TAG, "initializeWithGameKey " + gameKey);
    }

    public static void addDesignEventWithEventId(String eventId) {
        Log.i(TAG, "addDesignEvent " + eventId);
    }

    public static void addDesignEventWithEventId(String eventId, double value) {
        Log.i(TAG, "addDesignEvent " + eventId + " " + value);
    }
}
