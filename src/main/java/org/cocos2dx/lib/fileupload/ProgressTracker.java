/*
 * Turns the upload's byte counts into a whole percentage and forwards it to its FetchTask. At most
 * one report goes out per 100 ms, and completion is always reported.
 */
package org.cocos2dx.lib.fileupload;

import org.cocos2dx.lib.network.http.fileupload.callback.ByteProgressListener;

class ProgressTracker implements ByteProgressListener {
    final FetchTask task;
    long lastNotifyTime;

    ProgressTracker(FetchTask task) {
        this.task = task;
        this.lastNotifyTime = 0L;
    }

    @Override
    public void onProgress(long current, long total) {
        if (!this.task.cancelled) {
            // For example, 512 of 2048 bytes gives 25. A zero total gives Infinity, which is cast
            // to Integer.MAX_VALUE, or NaN for 0/0, which is cast to 0.
            int progress = (int)((float)current / (float)total * 100.0F);
            long currentTimeMillis = System.currentTimeMillis();
            // Report at most every 100 ms, but always report completion.
            if (currentTimeMillis - this.lastNotifyTime > 100L || progress >= 100) {
                this.lastNotifyTime = currentTimeMillis;
                this.task.onProgress(total, current, progress);
            }

            this.task.progress = progress;
        }
    }
}
