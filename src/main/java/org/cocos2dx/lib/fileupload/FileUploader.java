/*
 * Gives one process-wide entry point for file uploads. Each call is turned into a FileUploadInfo
 * and a FetchTask. Asynchronous calls end in uploadTaggedWithListener, which first tries to hand
 * the request to a queued task with the same tag and file path. Only when none matches does it
 * submit a new task to the manager. Synchronous calls run the task on the calling thread and
 * return what its success callback received. init2 must run before any upload. Calling it again
 * replaces the manager, so tasks and tags held by the previous manager can no longer be reached
 * from here.
 */
package org.cocos2dx.lib.fileupload;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import org.cocos2dx.lib.network.http.fileupload.callback.Callback2;
import org.cocos2dx.lib.network.http.fileupload.callback.ProgressCallback;
import org.cocos2dx.lib.network.http.fileupload.listener.UploadRequest;

public class FileUploader {
    private UploadConfiguration configuration;
    private FileUploadManager manager;
    /**
     * Built on the main looper in the constructor and passed to every FetchTask.
     */
    private Handler mainHandler;

    /**
     * volatile so that the unlocked first check in getInstance never sees a partly built instance.
     */
    private volatile static FileUploader instance;

    public static FileUploader getInstance(){
        if (instance == null){
            synchronized (FileUploader.class){
                if (instance == null){
                    instance = new FileUploader();
                }
            }
        }
        return instance;
    }

    private FileUploader(){
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public synchronized void init2(UploadConfiguration configuration){
        if (configuration == null){
            throw new IllegalArgumentException("FileUploadConfiguration can not be null.");
        }

        this.configuration = configuration;
        this.manager = new FileUploadManager(configuration);
    }


    private void checkInitialized(){
        if (this.configuration == null){
            throw new IllegalStateException("Please call init() before use.");
        }
    }

    /**
     * Each async overload fills the arguments it lacks with null and ends in
     * uploadTaggedWithListener.
     */
    public void upload(Map<String, String> param, String tag, String filepath, String mimetype, String url, Callback2 callback) {
        uploadWithOptions(param, tag, filepath, mimetype, url, callback, null);
    }

    public void uploadWithOptions(Map<String, String> param, String tag, String filepath, String mimetype, String url, Callback2 callback, UploadOptions opt) {
        uploadWithListener(param, tag, filepath, mimetype, url, callback, null, opt);
    }

    public void uploadWithListener(Map<String, String> param, String tag, String filepath, String mimetype, String url, Callback2 callback, ProgressCallback listener, UploadOptions opt) {
        uploadTaggedWithListener(null, param, tag, filepath, mimetype, url, callback, listener, opt);
    }

    public void uploadTagged(UploadRequest context, Map<String, String> param, String tag, String filepath, String mimetype, String url, Callback2 callback, UploadOptions opt) {
        uploadTaggedWithListener(context, param, tag, filepath, mimetype, url, callback, null, opt);
    }

    public void uploadTaggedWithListener(UploadRequest context, Map<String, String> param, String tag, String filepath, String mimetype, String url, Callback2 callback, ProgressCallback listener, UploadOptions opt) {
        try {
            // An uninitialized uploader throws here; the catch below reports it to the callback.
            checkInitialized();
            // The tag is stored before attaching is tried, so getTag finds it whether or not a
            // queued task takes the request.
            if (context != null) {
                manager.putTag(context, tag);
            }

            // When a queued task with the same tag and file path takes the request, no upload
            // starts, and this call's callback, listener and options go unused.
            if (tryAttachCallback(tag, filepath, context)) {
                return;
            }

            FileUploadInfo fileUploadInfo = createInfo(param, tag, filepath, mimetype, url, callback, listener, opt);
            FetchTask fetchTask = new FetchTask(manager, fileUploadInfo, context, mainHandler);
            manager.submit(fetchTask);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(null, FetchStatus.ERROR_GENERIC, e.getMessage());
            }
        }
    }


    public Object uploadSync(Map<String, String> param, String tag, String filepath, String mimetype, String url) {
        return uploadSyncWithOptions(param, tag, filepath, mimetype, url, null);
    }

    public Object uploadSyncWithOptions(Map<String, String> param, String tag, String filepath, String mimetype, String url, UploadOptions opt) {
        return uploadSyncTagged(null, param, tag, filepath, mimetype, url, opt);
    }

    public Object uploadSyncTagged(UploadRequest context, Map<String, String> param, String tag, String filepath, String mimetype, String url, UploadOptions opt) {
        return uploadSyncTaggedWithListener(context, param, tag, filepath, mimetype, url, null, opt);
    }


    public Object uploadSyncTaggedWithListener(UploadRequest context, Map<String, String> param, String tag, String filepath, String mimetype, String url, ProgressCallback listener, UploadOptions opt) {
        // Unlike the async path, exceptions go to the caller here, and no queued task is searched
        // for a match.
        checkInitialized();
        if (context != null) {
            manager.putTag(context, tag);
        }
        ResultHolder resultHolder = new ResultHolder();
        // The ResultHolder takes the callback's place and captures the value passed to onSuccess.
        FileUploadInfo fileUploadInfo = createInfo(param, tag, filepath, mimetype, url, resultHolder, listener, opt);
        FetchTask fetchTask = new FetchTask(manager, fileUploadInfo, context, mainHandler);
        fetchTask.setRunInline(true);
        // run is called directly on this thread, and the task is never added to the manager's
        // list, so countTasks and cancelAll do not see it.
        fetchTask.run();
        // Null unless onSuccess ran before run returned, because onError leaves the result unset.
        return resultHolder.getResult();
    }


    private FileUploadInfo createInfo(Map<String, String> param, String tag, String filepath, String mimetype, String url, Callback2 callback, ProgressCallback listener, UploadOptions opt) {
        return new FileUploadInfo(param, tag, filepath, mimetype, url, callback, listener, opt);
    }

    private boolean tryAttachCallback(String taskId, String filePath, UploadRequest cb) {
        return manager.attachCallback(taskId, filePath, cb);
    }

    public int countTasks(String mimeType) {
        return manager.countTasks(mimeType);
    }

    public void bindCallback(String taskId, String filePath, UploadRequest cb) {
        if (cb != null){
            // With no matching queued task, the request is notified with status 8 at once; only a
            // request that was attached gets tagged with taskId.
            if (!manager.attachCallback(taskId, filePath, cb)) {
                cb.notifyStatus(8);
            } else {
                manager.putTag(cb, taskId);
            }
        }
    }

    public void bindCallbackError(String taskId, String filePath, UploadRequest cb, int error_code) {
        if (cb != null){
            if (!manager.attachCallback(taskId, filePath, cb)) {
                // Same as bindCallback, except that a failed attach reports the caller's
                // error_code instead of the fixed status.
                cb.notifyCode(error_code);
            } else {
                manager.putTag(cb, taskId);
            }
        }
    }

    /**
     * Keeps only the last value passed to onSuccess; errors are dropped.
     */
    private class ResultHolder implements Callback2 {
        private Object result;

        @Override
        public void onSuccess(FileUploadInfo info, Object obj) {
            result = obj;
        }

        @Override
        public void onError(FileUploadInfo info, int statusCode, String error_msg) {
        }

        public Object getResult() {
            return result;
        }
    }
}
