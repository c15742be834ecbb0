/*
 * Receives a running count of bytes written and the expected total.
 */
package org.cocos2dx.lib.network.http.fileupload.callback;

public interface ByteProgressListener {
    void onProgress(long writtenBytes, long totalBytes);
}
