package com.quatadex.android.crash;

import android.util.Log;

/**
 * A Crash Handler for QuataDex which catches uncaught exceptions and reports them to the manager.
 * It will also delegate to the previous default handler, if there was one.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Log tag is the simple class name, "CrashHandler".
     */
    public static final String TAG = CrashHandler.class.getSimpleName();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Always written to logcat, whether or not QuataDex's client logging option is on.
        Log.e(TAG,"QuataDex intercepted uncaught exception: " + throwable.toString());
        // The report and delegation run on a fresh thread; this method returns as soon as that
        // thread starts.
        final Thread executor = new Thread(new UncaughtExceptionTask(this,throwable,thread));
        executor.start();
    }

    /** The default handler that was set when this handler was created. */
    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

}
