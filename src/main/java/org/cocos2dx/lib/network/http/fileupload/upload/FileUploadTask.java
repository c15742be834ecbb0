/*
 * Sends one file, plus any form parameters, as a multipart POST through HttpManager and returns
 * the response body as text. The body is wrapped in ProgressRequestBody so the listener sees bytes
 * as they are written. The request carries a tag built from the upload info, and cancel rebuilds
 * that same tag to stop it. A null response or a non-successful status is turned into an
 * IOException.
 */
package org.cocos2dx.lib.network.http.fileupload.upload;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.cocos2dx.lib.network.http.HttpManager;
import org.cocos2dx.lib.fileupload.FileUploadInfo;
import org.cocos2dx.lib.network.http.fileupload.callback.ByteProgressListener;

/**
 * 文件上传
 */

public class FileUploadTask extends UploadTask {

    @Override
    public String upload(FileUploadInfo uploadInfo, ByteProgressListener progressListener) throws IOException {
        // The upload name serves as the local file path; the part's filename is only its last path
        // segment.
        File file = new File(uploadInfo.getUploadName());
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        // 添加请求参数
        Map<String, String> params = uploadInfo.getFormParams();
        if (null != params && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // 添加File
        String contentType = uploadInfo.getMimeType();
        // A missing MIME type becomes an empty string, which is used both for the file part and
        // for the request's Content-Type header.
        if (TextUtils.isEmpty(contentType)){
            contentType = "";
        }
        Headers headers = Headers.of("Content-Disposition", "form-data; name=\"file\"; filename=\"" + file.getName() + "\"");
        RequestBody fileBody = RequestBody.create(MediaType.parse(contentType), file);
        bodyBuilder.addPart(headers,fileBody);

        MultipartBody mBody = bodyBuilder.build();
        RequestBody requestBody = new ProgressRequestBody(mBody,progressListener);
        Request request = new Request.Builder()
                .tag(buildTag(uploadInfo))
                .url(uploadInfo.getUrl())
                .header("Content-Type", contentType)
                .post(requestBody)
                .build();
        Response response = HttpManager.execute(request);
        // A null result from HttpManager.execute is treated as cancellation.
        if (null == response) {
            throw new IOException("Cancelled");
        }
        if (!response.isSuccessful()) {
            throw new IOException(response.toString());
        }
        return response.body().string();
    }

    @Override
    public void cancel(FileUploadInfo uploadInfo) {
        HttpManager.cancel(buildTag(uploadInfo));
    }
    /**
     * The task id followed by the decimal hash of the upload name, so "a1" with hash -5 gives
     * "a1-5"; equal info gives an equal tag, which is what lets cancel match upload.
     */
    private String buildTag(FileUploadInfo uploadInfo) {
        return uploadInfo.getTaskId() + uploadInfo.getUploadName().hashCode();
    }
}
