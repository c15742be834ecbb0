/*
 * Runnable that rebuilds the description screen's thumbnails; that screen's onComplete posts it to
 * the UI thread.
 */
package com.quatadex.android.ui;

class RefreshRunnable implements Runnable
{
    final ScreenshotDescriptionActivity owner;
    
    RefreshRunnable(final ScreenshotDescriptionActivity activity) {
        super();
        this.owner = activity;
    }
    
    @Override
    public void run() {
        this.owner.refreshThumbnails();
    }
}
