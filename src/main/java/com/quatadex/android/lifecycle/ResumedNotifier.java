/*
 * Scheduled task that calls onActivitiesResumed on each listener only if the tracker's activity
 * count is positive when it runs.
 */
package com.quatadex.android.lifecycle;

class ResumedNotifier implements Runnable {
	final LifecycleTracker tracker;

	ResumedNotifier(LifecycleTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void run() {
		if (tracker.activityCount > 0) {
			for (ActivityMonitor.Listener listener : tracker.listeners) {
				listener.onActivitiesResumed();
			}
		}
	}
}
