/*
 * Runs one file upload and routes its outcome back to the caller. run() may first pass the file
 * through the options' primary ImageTask, then uploads through the configured UploadTask while a
 * ProgressTracker reports bytes, then turns the response into a ValueHolder. The outcome is
 * wrapped in a ResultDispatch or StatusDispatch and posted to the main handler, or run inline
 * after setRunInline(true), once the task is removed from its FileUploadManager. The volatile
 * cancelled flag is checked before the upload, after it and after parsing.
 */
package org.cocos2dx.lib.fileupload;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import org.cocos2dx.lib.network.http.fileupload.listener.UploadRequest;
import org.cocos2dx.lib.network.http.fileupload.image.ImageTask;
import org.cocos2dx.lib.network.http.fileupload.callback.ByteProgressListener;
import org.cocos2dx.lib.network.http.fileupload.holder.HolderFactory;
import org.cocos2dx.lib.network.http.fileupload.holder.ValueHolder;
import org.cocos2dx.lib.network.http.fileupload.upload.UploadTask;

public class FetchTask implements Runnable {
    /**
     * Last percentage computed by ProgressTracker, replayed to any listener attached later through
     * setListener.
     */
    int progress = 0;
    private FileUploadManager host;
    private UploadConfiguration config;
    FileUploadInfo request;
    /**
     * Volatile so a listener swapped by setListener is seen by the dispatch runnables that read it
     * later.
     */
    volatile UploadRequest listener;
    private Handler mainHandler;
    /**
     * Set by cancel(). The worker thread, ProgressTracker and StatusDispatch all read it, and
     * StatusDispatch then reports CANCELLED in place of the real code.
     */
    volatile boolean cancelled;
    private boolean runInline = false;
    private ByteProgressListener progressListener = new ProgressTracker(this);

    public FetchTask(FileUploadManager host, FileUploadInfo request, UploadRequest listener, Handler mainHandler) {
        this.host = host;
        // The configuration object is read once here, so its upload handler and default parser are
        // fixed for the task's life.
        this.config = this.host.getConfig();
        this.request = request;
        this.listener = listener;
        this.mainHandler = mainHandler;
    }

    public void setRunInline(boolean runInline) {
        this.runInline = runInline;
    }

    public FileUploadInfo getRequest() {
        return this.request;
    }

    public void setListener(UploadRequest listener) {
        this.listener = listener;
        if (listener != null) {
            // A newly attached listener gets the current percentage at once: directly on the main
            // thread, or posted there from any other thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onProgress(this.progress);
            } else {
                this.mainHandler.post(new ProgressDispatch(this, listener));
            }
        }

    }

    @Override
    public void run() {
        if (!this.checkCancelled()) {
            UploadOptions options = this.request.getOptions();
            ImageTask imageTask = null;
            if (options != null) {
                imageTask = options.getPrimaryConfig();
                if (imageTask != null) {
                    // The id returned by the preprocessing step replaces the request's custom id
                    // before the upload starts.
                    String processedId = imageTask.process(this.request.getFilePath());
                    this.request.setCustomId(processedId);
                }
            }

            UploadTask uploadHandler = this.config.getUploadHandler();
            try {
                // Blocks until the upload ends. An IOException maps to ERROR_IO (1) below, and any
                // other exception maps to ERROR_GENERIC (0).
                String response = uploadHandler.upload(this.request, this.progressListener);
                if (!this.checkCancelled()) {
                    HolderFactory responseParser = null;

                    try {
                        if (options != null) {
                            responseParser = options.getSecondaryConfig();
                        }
                        // A parser in the request options takes priority, and the configuration's
                        // parser is the fallback.
                        if (responseParser == null) {
                            responseParser = this.config.getResponseParser();
                        }
                        ValueHolder result = responseParser.createHolder(response);
                        if (!this.checkCancelled()) {
                            // A holder that is not ready is reported as ERROR_RESPONSE (2), with
                            // its describe() text as the message.
                            if (result.isReady()) {
                                this.dispatchSuccess(result);
                            } else {
                                this.dispatchStatus(2, result.describe());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parser failures are reported as ERROR_PARSE (3).
                        this.dispatchStatus(3, e.getMessage());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                this.dispatchStatus(1, e.getMessage());
            } catch (Exception e) {
                this.dispatchStatus(0, e.getMessage());
            }
        }

    }

    private void dispatchStatus(int code, String message) {
        // For errors and success alike, the task is removed from the host before its outcome is
        // posted.
        this.notifyStart();
        this.post(new StatusDispatch(this, code, message), (Handler)null);
    }

    private void dispatchSuccess(ValueHolder result) {
        this.notifyStart();
        this.post(new ResultDispatch(this, result), (Handler)null);
    }

    /**
     * Called by ProgressTracker on the upload thread. Nothing is posted when neither the request's
     * own progress listener nor the attached listener exists.
     */
    final void onProgress(long total, long current, int percent) {
        if (this.request.getProgressListener() != null || this.listener != null) {
            // Passing mainHandler explicitly means progress goes to the main handler even when
            // runInline is set.
            this.post(new UploadCallbackTask(this, total, current, percent), this.mainHandler);
        }

    }

    // Runs on the given handler, inline when requested, or else on the main handler.
    private void post(Runnable runnable, Handler handler) {
        if (handler != null) {
            handler.post(runnable);
        } else if (this.runInline) {
            runnable.run();
        } else {
            this.mainHandler.post(runnable);
        }

    }

    final boolean isGone(UploadRequest listener) {
        return listener.isGone();
    }

    final boolean hasChanged(UploadRequest listener) {
        // True when the host's tag for this listener no longer equals this request's task id,
        // which includes a null tag.
        String tag = this.host.getTag(listener);
        return !this.request.getTaskId().equals(tag);
    }

    /**
     * Clears the listener's tag only when the listener is gone or still bound to this task, so a
     * tag now owned by another task is left alone.
     */
    final void deliverResult(UploadRequest listener) {
        if (listener != null) {
            if (this.isGone(listener)) {
                this.host.removeTag(listener);
            } else if (!this.hasChanged(listener)) {
                this.host.removeTag(listener);
            }

        }
    }

    private void notifyStart() {
        this.host.removeTask(this);
    }

    /**
     * Reports CANCELLED (4) itself, so callers only need to stop when this returns true.
     */
    private boolean checkCancelled() {
        if (this.cancelled) {
            this.dispatchStatus(4, (String)null);
            return true;
        } else {
            return false;
        }
    }

    public void cancel() {
        // The flag is set first, so any error posted afterwards, such as one from the aborted
        // upload, is reported by StatusDispatch as CANCELLED.
        this.cancelled = true;
        this.config.getUploadHandler().cancel(this.request);
    }
}
