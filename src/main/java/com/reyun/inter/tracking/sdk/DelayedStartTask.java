/*
 * Clears the pending-start flag, saves an event built from the shared context, then schedules a
 * report with argument 10.
 */
package com.reyun.inter.tracking.sdk;

import com.reyun.inter.tracking.util.EventStore;
import com.reyun.inter.tracking.util.TrackingUtil;

final class DelayedStartTask implements Runnable {
  @Override
  public void run() {
    CrashReportThread.pendingStart = false;
    EventStore.save(TrackingUtil.buildEvent(CrashReportThread.context));
    CrashReportThread.scheduleReport(10);
  }
}
