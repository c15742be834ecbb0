/*
 * Runnable that reloads the feedback screen's screenshot; FeedbackActivity.onComplete posts it to
 * the UI thread.
 */
package com.quatadex.android.ui;

class ScreenshotRefreshTask implements Runnable
{
    final FeedbackActivity owner;
    
    ScreenshotRefreshTask(final FeedbackActivity activity) {
        super();
        this.owner = activity;
    }
    
    @Override
    public void run() {
        this.owner.loadScreenshot();
    }
}
