package com.quatadex.android;

import android.content.Context;
import android.util.Log;

import com.quatadex.android.common.ReportData;
import com.quatadex.android.config.ReportConfig;
import com.quatadex.android.core.Utils;
import com.quatadex.android.crash.CrashHandler;
import com.quatadex.android.monitor.ReportHandler;

/**
 * The feedback SDK's entry point. The app's start calls init with its settings; the SDK's parts
 * read the settings, the app's data and the running handler through these fields.
 */
public final class QuataDex {

    public static ReportConfig config = new ReportConfig();
    public static ReportData appInfo;
    public static ReportHandler instance;

    private QuataDex() {
    }

    /**
     * Starts the SDK when the settings hold a valid API key: crash capture, the session and its
     * packet store, and in QA mode the testers' sign-in.
     */
    public static synchronized void init(Context context, ReportConfig settings) {
        if (!settings.isValid()) {
            Log.w("QuataDex", "No valid API key; the SDK stays off");
            return;
        }
        config = settings;
        appInfo = Utils.getAppInfo(context);
        instance = new ReportHandler(context.getApplicationContext());
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        }
        Log.i("QuataDex", "Started in " + config.environment + " mode, server " + config.serverUrl);
        instance.start();
    }
}
