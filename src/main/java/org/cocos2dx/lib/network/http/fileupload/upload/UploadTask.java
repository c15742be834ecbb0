/*
 * Contract for an upload strategy: upload sends the file an info object describes, reports byte
 * progress and returns a string result, and cancel stops it.
 */
package org.cocos2dx.lib.network.http.fileupload.upload;

import java.io.IOException;

import org.cocos2dx.lib.fileupload.FileUploadInfo;
import org.cocos2dx.lib.network.http.fileupload.callback.ByteProgressListener;

public abstract class UploadTask {
    public abstract String upload(FileUploadInfo uploadInfo, ByteProgressListener progressListener) throws IOException;

    public abstract void cancel(FileUploadInfo uploadInfo);
}
