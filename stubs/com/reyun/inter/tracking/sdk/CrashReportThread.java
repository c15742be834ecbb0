// Stand-in for the Reyun tracking SDK's core. It keeps the started state and logs each event and
// report under the tag "TrackingIO"; no data leaves the device.
package com.reyun.inter.tracking.sdk;

import android.content.Context;

import com.reyun.inter.tracking.util.TrackingUtil;

import java.util.Map;

public class CrashReportThread {
    static Context context;
    static boolean pendingStart;
    private static boolean paused;

    static void start(Context ctx, String appId, String channel) {
        context = ctx.getApplicationContext();
        TrackingUtil.logDebug("TrackingIO", "start " + appId + " " + channel);
    }

    static boolean isInitialized() {
        return context != null;
    }

    static void trackEvent(String eventId, Map<String, Object> properties) {
        if (isInitialized() && !paused) {
            TrackingUtil.logDebug("TrackingIO", "event " + eventId + " " + properties);
        }
    }

    static void scheduleReport(int seconds) {
        TrackingUtil.logDebug("TrackingIO", "report in " + seconds + " s");
    }

    static void resumeTracking(Context ctx) {
        paused = false;
    }

    static void pauseTracking() {
        paused = true;
    }
}
