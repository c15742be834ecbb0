// Stand-in for the Kochava tracker (com.kochava.base.Tracker), with its member names as the game's
// code writes them: h7Hwi_2 is the configuration (context, app key, log level), h7Hwi(config) starts
// the tracker, KRJ_8y1xBxT_E7Oe() tells whether it is started, sendEvent and KRJ_8y1xBxT_E7Oe(name,
// data) send an event. No data leaves the device; events are logged under the tag "Kochava".
package com.kochava.base;

import android.content.Context;
import android.util.Log;

public class Tracker {
    private static final String TAG = "Kochava";
    private static h7Hwi_2 configuration;

    public static class h7Hwi_2 {
        final Context context;
        String appKey;
        int logLevel;

        public h7Hwi_2(Context context) {
            this.context = context;
        }

        public h7Hwi_2 h7Hwi(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public h7Hwi_2 h7Hwi(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }

    public static void h7Hwi(h7Hwi_2 config) {
        configuration = config;
        Log.i(TAG, "configure " + config.appKey);
    }

    public static boolean KRJ_8y1xBxT_E7Oe() {
        return configuration != null && configuration.appKey != null && !configuration.appKey.isEmpty();
    }

    public static void sendEvent(String name, String data) {
        Log.i(TAG, "sendEvent " + name + " " + data);
    }

    public static void KRJ_8y1xBxT_E7Oe(String name, String data) {
        sendEvent(name, data);
    }
}
