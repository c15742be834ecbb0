/*
 * Holds the parameters of one upload request: form fields, task id, file path, MIME type, target
 * URL, result callback, optional progress listener and options. The constructor sets every field
 * except customId, which can only be set later and only changes what getUploadName returns.
 * FileUploader builds one of these for each upload call. FileUploadManager and UploadCallbackTask
 * read it back through the getters of the FetchTask that carries it.
 */
package org.cocos2dx.lib.fileupload;

import java.util.Map;

import org.cocos2dx.lib.network.http.fileupload.callback.Callback2;
import org.cocos2dx.lib.network.http.fileupload.callback.ProgressCallback;

/**
 * 上传结构的原始描述类，用于传递上传请求所需的参数
 */
public class FileUploadInfo {
    private Map<String, String> formParams;
    private String taskId;
    private String filePath;                  // 要上传的文件路径
    private String mimeType;
    private String url;                       // 上传url
    private String customId;                  // 文件key，不设置时默认为filePath
    private Callback2 callback;             // 上传结果回调接口
    private ProgressCallback progressListener;
    private UploadOptions options;
    public String getFilePath() {
        return filePath;
    }


    /**
     * 返回文件标识，未设置customId时为filePath
     */
    public String getUploadName(){
        // A customId that is null or only whitespace counts as unset, so for example "  " falls
        // back to filePath, while " a " is returned untrimmed.
        return customId == null || customId.trim().equals("") ? filePath : customId;
    }

    public Callback2 getCallback() {
        return callback;
    }

    public Map<String, String> getFormParams() {
        return formParams;
    }

    /**
     * customId is not a constructor argument, so it stays null and getUploadName returns filePath
     * until setCustomId is called.
     */
    public FileUploadInfo(Map<String, String> formParams, String taskId, String filePath, String mimeType, String url, Callback2 callback, ProgressCallback progressListener, UploadOptions options) {
        this.formParams = formParams;
        this.taskId = taskId;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.url = url;
        this.callback = callback;
        this.progressListener = progressListener;
        this.options = options;
    }

    @Override
    public String toString() {
        // customId is not part of this text, so two infos that differ only in customId print the
        // same.
        return "FileUploadInfo{" +
                "apiCallback=" + callback +
                ", formParamMap=" + formParams +
                ", id='" + taskId + '\'' +
                ", filePath='" + filePath + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", url='" + url + '\'' +
                ", progressListener=" + progressListener +
                ", uploadOptions=" + options +
                '}';
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public ProgressCallback getProgressListener() {
        return progressListener;
    }

    public UploadOptions getOptions() {
        return options;
    }

    public String getUrl() {
        return url;
    }
}
