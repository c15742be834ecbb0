/*
 * Delivers a successful upload: the request's callback, if set, receives the holder's value, and
 * unlike StatusDispatch the cancelled flag is not consulted.
 */
package org.cocos2dx.lib.fileupload;

import org.cocos2dx.lib.network.http.fileupload.listener.UploadRequest;
import org.cocos2dx.lib.network.http.fileupload.holder.ValueHolder;

class ResultDispatch implements Runnable {
    final FetchTask task;
    final ValueHolder result;

    ResultDispatch(FetchTask task, ValueHolder result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if (this.task.request.getCallback() != null) {
            this.task.request.getCallback().onSuccess(this.task.request,this.result.value);
        }
        // The listener is read when this runs, so one attached after posting is the one whose tag
        // is released.
        UploadRequest currentListener = this.task.listener;
        this.task.deliverResult(currentListener);
    }
}
