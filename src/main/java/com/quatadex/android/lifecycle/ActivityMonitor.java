/*
 * Contract for subscribing to app foreground and background transitions; nullMonitor is a
 * ready-made no-op implementation.
 */
package com.quatadex.android.lifecycle;

public interface ActivityMonitor {

	void unregister(Listener listener);

	void register(Listener listener);

	public static final ActivityMonitor nullMonitor = new NullActivityMonitor();

	public interface Listener {

		void onActivitiesResumed();

		void onAllActivitiesStopped();

	}
}
