/*
 * Receives upload progress as total bytes, bytes written and a percentage.
 */
package org.cocos2dx.lib.network.http.fileupload.callback;

public   interface ProgressCallback {
    void onProgress(long totalBytes, long writtenBytes, int percent);
}
