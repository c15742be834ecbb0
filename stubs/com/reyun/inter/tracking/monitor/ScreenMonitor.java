// Stand-in for the Reyun tracking SDK's screen monitor: only its listener type.
package com.reyun.inter.tracking.monitor;

public class ScreenMonitor {
    public interface ScreenListener {
        void onScreenUnlock();

        void onScreenOn();

        void onScreenOff();
    }
}
