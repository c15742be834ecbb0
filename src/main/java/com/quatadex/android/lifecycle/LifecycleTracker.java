/*
 * Tracks how many activities are resumed. Listeners are told when the app comes to the foreground
 * or has no resumed activity left. Resume and pause callbacks adjust activityCount and schedule
 * ResumedNotifier or PausedNotifier 500 ms later on a single-thread executor. Each notifier checks
 * the count when it runs, so a pause quickly followed by another resume is not reported as all
 * activities stopped. Listener additions and removals also run as tasks on that executor, so they
 * never overlap with a notifier's iteration.
 */
package com.quatadex.android.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.quatadex.android.logging.Logger;
import com.quatadex.android.notification.BaseNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks, ActivityMonitor {

	List<ActivityMonitor.Listener> listeners = new ArrayList<ActivityMonitor.Listener>();
	int activityCount;
	Runnable resumedNotifier = new ResumedNotifier(this);
	Runnable pausedNotifier = new PausedNotifier(this);
	ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

	public LifecycleTracker(Context context, ActivityFinder activityFinder) {
		// Seeds the count from activities already visible when the tracker is built, so a tracker
		// created mid-session does not start at zero and go negative on the first pause.
		this.activityCount = activityFinder.countResumedActivities();
		Logger.debug("QuataDex", "Starting with " + activityCount + " activities");
		((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
	}

	/**
	 * Each pause schedules its own PausedNotifier run. For example, if the count drops from 1 to 0
	 * and a resume brings it back to 1 within 500 ms, that run finds 1 and stays silent.
	 */
	synchronized void decrementActivityCount() {
		activityCount--;
		executor.schedule(pausedNotifier, 500, TimeUnit.MILLISECONDS);
	}

	@Override
	public void unregister(Listener listener) {
		// The removal happens later on the executor thread, not by the time unregister returns.
		executor.schedule(new RemoveListenerTask(listener), 0, TimeUnit.MILLISECONDS);
	}

	synchronized void incrementActivityCount() {
		activityCount++;
		executor.schedule(resumedNotifier, 500, TimeUnit.MILLISECONDS);
	}

	@Override
	public void register(Listener listener) {
		executor.schedule(new AddListenerTask(listener), 0, TimeUnit.MILLISECONDS);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
		decrementActivityCount();
	}

	@Override
	public void onActivityResumed(Activity activity) {
		incrementActivityCount();
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	class AddListenerTask implements Runnable {
		final Listener listener;

		AddListenerTask(Listener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			// A listener that is already present is not added again.
			if (!listeners.contains(this.listener)) {
				// Notifications are notified before other listeners
				if (this.listener instanceof BaseNotification) {
					listeners.add(0, this.listener);
				} else {
					listeners.add(this.listener);
				}
			}
		}
	}

	class RemoveListenerTask implements Runnable {
		final Listener listener;

		RemoveListenerTask(Listener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			listeners.remove(listener);
		}
	}

}
