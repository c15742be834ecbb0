package com.quatadex.android.notification;

import com.quatadex.android.lifecycle.ActivityMonitor;

/**
 * A notification shown while the app is in front and withdrawn when all its activities stop; the
 * lifecycle tracker tells it first.
 */
public abstract class BaseNotification implements ActivityMonitor.Listener {

    public abstract void showOngoing();

    public abstract void cancelOngoing();

    @Override
    public void onActivitiesResumed() {
        showOngoing();
    }

    @Override
    public void onAllActivitiesStopped() {
        cancelOngoing();
    }
}
