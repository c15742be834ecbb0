/*
 * Carries one progress update of a FetchTask. When run, it passes the update to the task's
 * progress listener and passes the percent to the task's current UploadRequest. The request is
 * skipped when isGone or hasChanged reports it.
 */
package org.cocos2dx.lib.fileupload;

import org.cocos2dx.lib.network.http.fileupload.listener.UploadRequest;

/**
 * 上传回调任务，包装上传进度回调方法
 */
class UploadCallbackTask implements Runnable {
    final FetchTask task;
    final long bytesDone;
    final long bytesTotal;
    final int percent;

    UploadCallbackTask(FetchTask task, long bytesFinished, long bytesTotal, int percent) {
        this.task = task;
        this.bytesDone = bytesFinished;
        this.bytesTotal = bytesTotal;
        this.percent = percent;
    }

    @Override
    public void run() {
        if (task.request.getProgressListener() != null) {
            task.request.getProgressListener().onProgress(bytesDone, bytesTotal, percent);
        }
        // listener is read once, so the checks and the notify act on the same request even if the
        // task's listener is replaced meanwhile.
        UploadRequest context = task.listener;
        if (context != null && !task.isGone(context) && !task.hasChanged(context)) {
            context.notifyCode(percent);
        }
    }
}
