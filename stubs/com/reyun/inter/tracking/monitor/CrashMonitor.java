// Stand-in for the Reyun tracking SDK's crash monitor: only its listener type.
package com.reyun.inter.tracking.monitor;

import java.util.Map;

public class CrashMonitor {
    public interface Listener {
        void onException(Map<String, Object> infos);
    }
}
