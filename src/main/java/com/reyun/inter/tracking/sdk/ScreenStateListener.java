/*
 * Turns screen events into tracking control: unlocking resumes tracking with the shared context,
 * turning the screen off pauses it, and screen-on only logs.
 */
package com.reyun.inter.tracking.sdk;

import com.reyun.inter.tracking.monitor.ScreenMonitor;
import com.reyun.inter.tracking.util.TrackingUtil;

final class ScreenStateListener implements ScreenMonitor.ScreenListener {

  @Override
  public void onScreenUnlock() {
    TrackingUtil.logDebug("TrackingIO", "=======onScreenUnlock======");
    // Skipped until the tracker is initialized, so early screen events change nothing.
    if (CrashReportThread.isInitialized()) {
      CrashReportThread.resumeTracking(CrashReportThread.context);
    }
  }

  @Override
  public void onScreenOn() {
    TrackingUtil.logDebug("TrackingIO", "=======onScreenOn======");
  }

  @Override
  public void onScreenOff() {
    TrackingUtil.logDebug("TrackingIO", "=======onScreenOff======");
    if (CrashReportThread.isInitialized()) {
      CrashReportThread.pauseTracking();
    }
  }
}
