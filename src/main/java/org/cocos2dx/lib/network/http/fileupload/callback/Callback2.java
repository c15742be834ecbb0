/*
 * Reports how an upload ended: a typed result on success, or an error code and a message.
 */
package org.cocos2dx.lib.network.http.fileupload.callback;

import org.cocos2dx.lib.fileupload.FileUploadInfo;

public  interface Callback2<T> {

    void onSuccess(FileUploadInfo uploadInfo, T result);

    void onError(FileUploadInfo uploadInfo, int code, String msg);
}
