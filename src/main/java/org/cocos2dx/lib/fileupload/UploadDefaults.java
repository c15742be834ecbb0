package org.cocos2dx.lib.fileupload;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.network.http.fileupload.holder.HolderFactory;
import org.cocos2dx.lib.network.http.fileupload.holder.StringHolderFactory;
import org.cocos2dx.lib.network.http.fileupload.upload.FileUploadTask;
import org.cocos2dx.lib.network.http.fileupload.upload.UploadTask;

/**
 * Defaults for the parts an UploadConfiguration leaves unset.
 */
class UploadDefaults {

    /**
     * The core size is kept within the maximum, which a ThreadPoolExecutor requires.
     */
    static Executor createExecutor(int corePoolSize, int maxPoolSize) {
        int core = Math.min(corePoolSize, maxPoolSize);
        return new ThreadPoolExecutor(core, maxPoolSize, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    static UploadTask createUploadHandler() {
        return new FileUploadTask();
    }

    static HolderFactory createResponseParser() {
        return new StringHolderFactory();
    }
}
