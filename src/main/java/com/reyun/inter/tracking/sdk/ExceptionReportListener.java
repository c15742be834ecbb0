/*
 * Forwards each exception info map from the crash monitor to the tracker as an "exception" event.
 */
package com.reyun.inter.tracking.sdk;

import com.reyun.inter.tracking.monitor.CrashMonitor;

import java.util.Map;

final class ExceptionReportListener implements CrashMonitor.Listener {
  @Override
  public void onException(Map<String, Object> infos) {
    CrashReportThread.trackEvent("exception", infos);
  }
}
