package com.quatadex.android.common;

import android.util.Log;

/**
 * A throwable's stack trace as text, sent as a report's debug info.
 */
public class DebugInfo {

    private final String info;

    public DebugInfo(String info) {
        this.info = info;
    }

    public static DebugInfo fromThrowable(Throwable throwable) {
        return new DebugInfo(Log.getStackTraceString(throwable));
    }

    public String getInfo() {
        return info;
    }
}
