/*
 * Runnable that lets FeedbackActivity2.onComplete post applyOrientation to the UI thread.
 */
package com.quatadex.android.ui;

class OrientationTask implements Runnable {

    final FeedbackActivity2 activity;

    OrientationTask(final FeedbackActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.applyOrientation();
    }
}
