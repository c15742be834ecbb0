// Stand-in for the Reyun tracking SDK's entry point, with its member names as the game's code writes
// them: h7Hwi(context, appId, channel) starts tracking, VddIrmSTV() is this device's id and
// h7Hwi(id) registers it, VddIrmSTV(event) and h7Hwi(event, properties) send events.
// No data leaves the device: the core (CrashReportThread) logs what it is given.
package com.reyun.inter.tracking.sdk;

import android.content.Context;
import android.provider.Settings;

import java.util.Map;

public class iwYeLw {

    public static void h7Hwi(Context context, String appId, String channel) {
        CrashReportThread.start(context, appId, channel);
    }

    public static String VddIrmSTV() {
        return Settings.Secure.getString(CrashReportThread.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void h7Hwi(String accountId) {
        CrashReportThread.trackEvent("register", java.util.Collections.<String, Object>singletonMap("account", accountId));
    }

    public static void VddIrmSTV(String eventId) {
        CrashReportThread.trackEvent(eventId, null);
    }

    public static void h7Hwi(String eventId, Map<String, Object> properties) {
        CrashReportThread.trackEvent(eventId, properties);
    }
}
