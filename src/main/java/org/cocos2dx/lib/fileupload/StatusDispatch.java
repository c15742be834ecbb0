/*
 * Delivers a failure or cancellation to the request's callback, if set, then releases the current
 * listener's tag through deliverResult.
 */
package org.cocos2dx.lib.fileupload;

import org.cocos2dx.lib.network.http.fileupload.listener.UploadRequest;

class StatusDispatch implements Runnable {
    final FetchTask task;
    final int code;
    final String message;

    StatusDispatch(FetchTask task, int code, String message) {
        this.task = task;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.task.request.getCallback() != null) {
            // The flag is read when this runs, so a task cancelled after its error was posted
            // still reports CANCELLED with a null message.
            if (this.task.cancelled) {
                this.task.request.getCallback().onError(this.task.request, FetchStatus.CANCELLED, null);
            } else {
                this.task.request.getCallback().onError(this.task.request,this.code, this.message);
            }
        }
        UploadRequest currentListener = this.task.listener;
        this.task.deliverResult(currentListener);
    }
}
