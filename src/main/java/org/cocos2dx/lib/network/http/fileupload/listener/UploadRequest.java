package org.cocos2dx.lib.network.http.fileupload.listener;

/**
 * A caller bound to an upload task by its id: it is told the progress, a progress code and a
 * status. isGone is true once the caller is gone and should no longer be told anything.
 */
public interface UploadRequest {
    int getId();

    boolean isGone();

    void onProgress(int progress);

    void notifyCode(int code);

    void notifyStatus(int status);
}
