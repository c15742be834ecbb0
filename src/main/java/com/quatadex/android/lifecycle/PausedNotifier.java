/*
 * Scheduled task that calls onAllActivitiesStopped on each listener only if the tracker's activity
 * count is zero when it runs.
 */
package com.quatadex.android.lifecycle;

class PausedNotifier implements Runnable {
	final LifecycleTracker tracker;

	PausedNotifier(LifecycleTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void run() {
		if (tracker.activityCount == 0) {
			for (ActivityMonitor.Listener listener : tracker.listeners) {
				listener.onAllActivitiesStopped();
			}
		}
	}
}
