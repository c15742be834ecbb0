/*
 * Posted by FetchTask.setListener from a non-main thread. It hands one listener the task's
 * progress as read when it runs.
 */
package org.cocos2dx.lib.fileupload;

import org.cocos2dx.lib.network.http.fileupload.listener.UploadRequest;

class ProgressDispatch implements Runnable {
    final FetchTask task;
    final UploadRequest listener;

    ProgressDispatch(FetchTask task, UploadRequest listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onProgress(this.task.progress);
    }
}
