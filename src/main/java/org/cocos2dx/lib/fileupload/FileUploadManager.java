/*
 * Keeps the list of upload tasks that have been submitted and not yet removed, runs them on the
 * configuration's executor, and maps request ids to task ids. The task list is only touched inside
 * blocks synchronized on lock. The tag map synchronizes itself, so a tag update and a task-list
 * change are never one atomic step. FileUploader calls submit for new uploads and attachCallback
 * to give a request to a queued task with the same task id and file path instead of starting a
 * second upload.
 */
package org.cocos2dx.lib.fileupload;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.cocos2dx.lib.network.http.fileupload.listener.UploadRequest;

/**
 * 管理上传任务队列及请求标记
 */
public class FileUploadManager {
    private Executor executor;
    /**
     * Maps a request id to a task id; putTag writes it, getTag reads it, and removeTag and
     * cancelAll delete from it.
     */
    private Map<Integer, String> tags = Collections.synchronizedMap(new HashMap<Integer, String>());
    /**
     * Guarded by lock; getTasks hands out copies so that no caller iterates this list outside the
     * lock.
     */
    private List<FetchTask> tasks = new ArrayList<>();
    private Object lock = new Object();
    private UploadConfiguration config;

    public FileUploadManager(UploadConfiguration config) {
        this.config = config;
        executor = config.getExecutor();
    }

    public UploadConfiguration getConfig(){
        return config;
    }

    public void submit(FetchTask job){
        addTask(job);
        // The task is queued before it runs, so attachCallback can find it at once; a task the
        // executor refuses leaves the queue again.
        try {
            executor.execute(job);
        } catch (RuntimeException e) {
            removeTask(job);
            throw e;
        }
    }

    public boolean attachCallback(String taskId, String filePath, UploadRequest request){
        synchronized (lock){
            for (FetchTask task : tasks){
                FileUploadInfo uploadInfo = task.getRequest();
                // Both the task id and the file path must be equal, and the first matching task in
                // submission order gets the request.
                if (uploadInfo.getTaskId().equals(taskId) && uploadInfo.getFilePath().equals(filePath)){
                    // Called while holding lock, so setListener runs with the task list
                    // locked.
                    task.setListener(request);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 添加任务
     */
    private void addTask(FetchTask task){
        synchronized (lock){
            tasks.add(task);
        }
    }

    /**
     * 移除一个任务
     */
    public void removeTask(FetchTask task){
        synchronized (lock) {
            tasks.remove(task);
        }
    }
    /**
     * 为请求添加一个标记
     */
    public void putTag(UploadRequest request, String taskId){
        tags.put(request.getId(), taskId);
    }

    /**
     * 移除一个标记
     */
    public void removeTag(UploadRequest request){
        tags.remove(request.getId());
    }

    /**
     * 根据请求返回一个标记
     */
    public String getTag(UploadRequest request){
        return tags.get(request.getId());
    }

    /**
     * 获取等待队列中的所有任务
     */
    public List<FetchTask> getTasks(){
        synchronized (lock){
            // Callers get a snapshot, so tasks added or removed later do not change the returned
            // list.
            List<FetchTask> copy = new ArrayList<>();
            copy.addAll(tasks);
            return copy;
        }
    }

    /**
     * 根据一个Mime-Type前缀返回该类型的任务数
     */
    public int countTasks(String mimeType){
        synchronized (lock){
            // A null or empty prefix counts every task; with "image/", a task of "image/png"
            // counts and one of "video/mp4" does not.
            if (TextUtils.isEmpty(mimeType)) {
                return tasks.size();
            }

            int count = 0;
            for (FetchTask task : tasks){
                String mt = task.getRequest().getMimeType();
                // A task without a MIME type is treated as "", which a non-empty prefix never
                // matches, so such tasks are only counted by the branch above.
                if (mt == null){mt = "";}
                if (mt.startsWith(mimeType)){
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * 终止所有等待队列中请求
     */
    public void cancelAll(){
        synchronized (lock){
            // Tasks are cancelled while the lock is held, and this loop does not take them out of
            // the list.
            for (FetchTask task : tasks){
                task.cancel();
            }
        }
        // The tag map synchronizes itself, so it is cleared after the lock is released.
        tags.clear();
    }
}
