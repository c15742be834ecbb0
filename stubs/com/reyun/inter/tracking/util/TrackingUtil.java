// Stand-in for the Reyun tracking SDK's utilities: debug logging and building the start event.
package com.reyun.inter.tracking.util;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TrackingUtil {

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static Map<String, Object> buildEvent(Context context) {
        Map<String, Object> event = new HashMap<String, Object>();
        event.put("what", "startup");
        event.put("when", System.currentTimeMillis());
        event.put("package", context.getPackageName());
        return event;
    }
}
