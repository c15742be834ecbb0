/*
 * Runs on the thread that CrashHandler starts for each uncaught exception. It hands the throwable
 * to QuataDex.instance when one exists, then passes the same thread and throwable on to whichever
 * handler was the default when that CrashHandler was created.
 */
package com.quatadex.android.crash;

import com.quatadex.android.QuataDex;

class UncaughtExceptionTask implements Runnable {

    final CrashHandler handler;
    final Throwable throwable;
    final Thread thread;

    UncaughtExceptionTask(CrashHandler handler, Throwable throwable, Thread thread) {
        this.handler = handler;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run() {
        if (QuataDex.instance != null) {
            QuataDex.instance.handleThrowable(throwable);
        }
        if (handler.defaultHandler != null) {
            handler.defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
