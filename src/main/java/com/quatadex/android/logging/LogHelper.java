/*
 * Connects app logging calls to QuataDex reporting. Integer Android log priorities are mapped to
 * protocol log levels, isLoggable checks a level against the current session's logging config, and
 * logWithError sends a timestamped entry through QuataDex.instance. Of the methods here that use
 * QuataDex.instance, only isLoggable checks it for null.
 */
package com.quatadex.android.logging;


import com.quatadex.android.QuataDex;
import com.quatadex.android.api.policy.LoggingConfig;
import com.quatadex.android.common.DebugInfo;
import com.quatadex.android.core.Protocol;
import com.quatadex.android.core.Utils;
import com.quatadex.android.HLhEFPF.session.Session;
import com.quatadex.android.monitor.ReportHandler;

public class LogHelper {

    public static final int LEVEL_ERROR = android.util.Log.ERROR;
    public static final int LEVEL_FATAL = 7;
    public static final int LEVEL_WARNING = android.util.Log.WARN;
    public static final int LEVEL_INFO = android.util.Log.INFO;
    public static final int LEVEL_DEBUG = android.util.Log.DEBUG;
    public static final int LEVEL_VERBOSE = android.util.Log.VERBOSE;

    /**
     * DEBUG, VERBOSE and any unknown value all map to VERBOSE. For example, toLogLevel(Log.DEBUG)
     * and toLogLevel(42) both return VERBOSE, so debug output cannot be filtered apart from
     * verbose output.
     */
    public static Protocol.IssueKeys.LogLevel toLogLevel(int logLevel) {
        switch (logLevel) {
            case LEVEL_ERROR:
                return Protocol.IssueKeys.LogLevel.ERROR;
            case LEVEL_FATAL:
                return Protocol.IssueKeys.LogLevel.FATAL;
            case LEVEL_WARNING:
                return Protocol.IssueKeys.LogLevel.WARNING;
            case LEVEL_INFO:
                return Protocol.IssueKeys.LogLevel.INFO;
            case LEVEL_DEBUG:
                return Protocol.IssueKeys.LogLevel.VERBOSE;
            case LEVEL_VERBOSE:
                return Protocol.IssueKeys.LogLevel.VERBOSE;
            default:
                return Protocol.IssueKeys.LogLevel.VERBOSE;
        }
    }

    /**
     * Turns null into an empty string so that every text field reaching sendLog is non-null; a
     * non-empty string comes back unchanged.
     */
    static String nullToEmpty(String data) {
        return (data == null || data.length() == 0) ? "" : data;
    }

    /**
     * Requires QuataDex.instance to be non-null; unlike isLoggable, no check is made here.
     */
    private static void sendLog(String tag, String logLevel, String message, DebugInfo throwableInfo) {
        QuataDex.instance.sendLog(Utils.currentTimeSeconds(), tag, message, logLevel, throwableInfo);
    }

    /**
     * Tag, level and message each pass through nullToEmpty, so a null message is sent as an empty
     * one rather than failing. This method inherits sendLog's need for a non-null instance.
     */
    public static void logWithError(String tag, String logLevel, String message, Throwable throwable) {
        // A null throwable is sent with no DebugInfo.
        if (throwable == null) {
            sendLog(nullToEmpty(tag), nullToEmpty(logLevel), nullToEmpty(message), null);
        } else {
            sendLog(nullToEmpty(tag), nullToEmpty(logLevel), nullToEmpty(message), DebugInfo.fromThrowable(throwable));
        }
    }

    /**
     * Returns false when there is no QuataDex instance or the session has no logging config.
     * Otherwise LoggingConfig decides by comparing the mapped level's label with the configured
     * logging level.
     */
    public static boolean isLoggable(String tag, int level) {
        boolean isLoggable = false;
        ReportHandler reportHandler = QuataDex.instance;
        if (reportHandler != null) {
            Session session = reportHandler.getSession();
            Protocol.IssueKeys.LogLevel logLevel = toLogLevel(level);
            LoggingConfig loggingConfig = session.getLoggingConfig();
            if (null != loggingConfig) {
                isLoggable = LoggingConfig.isLoggable(logLevel.label, loggingConfig.getLoggingLevel());
            }
        }

        return isLoggable;
    }


    static final String PACKAGE_NAME = "com.quatadex.android";


}
