package com.quatadex.android.logging;

import android.util.Log;

import com.quatadex.android.config.Option;

/**
 * An internal log-utility for QuataDex
 * Will only log if QuataDex's client logging option is enabled.
 */
public final class Logger {

    /**
     * Default logcat tag for QuataDex messages.
     */
    public static final String TAG = "QuataDex";

    /**
     * Prints debug data.
     * @param tag the logcat tag.
     * @param message the message.
     */
    public static void debug(String tag, String message) {
        // Only the option's default value is read, so a value changed at runtime has no effect on
        // any of these methods.
        if(Option.CLIENT_LOGGING.getDefaultValue()) Log.d(tag,message);
    }

    /**
     * Prints debug data.
     * @param tag the logcat tag.
     * @param message the message.
     * @param throwable the throwable.
     */
    public static void debug(String tag, String message, Throwable throwable) {
        if(Option.CLIENT_LOGGING.getDefaultValue()) Log.d(tag,message,throwable);
    }

    /**
     * Prints info data.
     * @param tag the logcat tag.
     * @param message the message.
     */
    public static void info(String tag, String message) {
        if(Option.CLIENT_LOGGING.getDefaultValue()) Log.i(tag,message);
    }

    /**
     * Prints info data.
     * @param tag the logcat tag.
     * @param message the message.
     * @param throwable the throwable.
     */
    public static void info(String tag, String message, Throwable throwable) {
        if(Option.CLIENT_LOGGING.getDefaultValue()) Log.i(tag,message,throwable);
    }


    /**
     * Prints verbose data.
     * @param tag the logcat tag.
     * @param message the message.
     */
    public static void verbose(String tag, String message) {
        if(Option.CLIENT_LOGGING.getDefaultValue()) Log.v(tag,message);
    }

    /**
     * Prints verbose data.
     * @param tag the logcat tag.
     * @param message the message.
     * @param throwable the throwable.
     */
    public static void verbose(String tag, String message, Throwable throwable) {
        if(Option.CLIENT_LOGGING.getDefaultValue()) Log.v(tag,message,throwable);
    }

    /**
     * Prints error data.
     * @param tag the logcat tag.
     * @param message the message.
     */
    public static void error(String tag, String message) {
        if(Option.CLIENT_LOGGING.getDefaultValue()) Log.e(tag,message);
    }

    /**
     * Prints error data.
     * @param tag the logcat tag.
     * @param message the message.
     * @param throwable the throwable.
     */
    public static void error(String tag, String message, Throwable throwable) {
        if(Option.CLIENT_LOGGING.getDefaultValue()) Log.e(tag,message,throwable);
    }

    /**
     * Prints warning data.
     * @param tag the logcat tag.
     * @param message the message.
     */
    public static void warning(String tag, String message) {
        if(Option.CLIENT_LOGGING.getDefaultValue()) Log.w(tag,message);
    }

    /**
     * Prints warning data.
     * @param tag the logcat tag.
     * @param message the message.
     * @param throwable the throwable.
     */
    public static void warning(String tag, String message, Throwable throwable) {
        if(Option.CLIENT_LOGGING.getDefaultValue()) Log.w(tag,message,throwable);
    }

}
