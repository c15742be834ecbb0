package game.sdk.util.log;

import android.util.Log;

import app.platform.common.AppInfoUtils;

/**
 * The game's log: messages at or above AppInfoUtils.logLevel go to logcat under their tag, and,
 * when AppInfoUtils.isDebug is set and the permission gate was given storage access, to the
 * helper's file log as well.
 */
public class Logger {

    private static boolean storageGranted = false;

    /** The file log reads config, which logs in turn: those messages stay out of the file. */
    private static boolean writingFile = false;

    public static void setStorageGranted(boolean granted) {
        storageGranted = granted;
    }

    private static void print(int priority, String tag, String msg) {
        if (priority < AppInfoUtils.logLevel) {
            return;
        }
        Log.println(priority, tag, String.valueOf(msg));
        if (AppInfoUtils.isDebug && storageGranted) {
            synchronized (Logger.class) {
                if (!writingFile) {
                    writingFile = true;
                    try {
                        AppInfoUtils.writeLogLine(tag + ": " + msg + "\n");
                    } finally {
                        writingFile = false;
                    }
                }
            }
        }
    }

    public static void verbose(String tag, String msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public static void debug(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void v(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        warn(tag, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }
}
