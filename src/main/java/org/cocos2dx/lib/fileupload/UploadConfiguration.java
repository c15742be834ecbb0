/*
 * Settings for uploads: the application context, an executor, the UploadTask that performs
 * transfers and the default response parser, all held in final fields without setters. Instances
 * come only from UploadConfigBuilder.build(). build() fills any unset executor, handler or parser
 * from UploadDefaults, then copies the builder's fields. The pool sizes matter only when no
 * executor was supplied, because their only use is as arguments to UploadDefaults.createExecutor.
 */
package org.cocos2dx.lib.fileupload;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executor;

import org.cocos2dx.lib.network.http.fileupload.holder.HolderFactory;
import org.cocos2dx.lib.network.http.fileupload.upload.UploadTask;

public class UploadConfiguration {
    private static final String TAG = "FileUploadConfiguration";
    private final Context context;
    private final Executor executor;
    /**
     * True only when the builder already held an executor at build time, and false when a default
     * one was created.
     */
    private final boolean hasCustomExecutor;
    private final UploadTask uploadHandler;
    private final HolderFactory responseParser;

    private UploadConfiguration(UploadConfigBuilder builder) {
        this.context = builder.context;
        this.executor = builder.executor;
        this.hasCustomExecutor = builder.executorSet;
        this.uploadHandler = builder.uploadHandler;
        this.responseParser = builder.responseParser;
    }

    public Context getContext() {
        return this.context;
    }

    public Executor getExecutor() {
        return this.executor;
    }

    public boolean isCustomExecutor() {
        return this.hasCustomExecutor;
    }

    public UploadTask getUploadHandler() {
        return this.uploadHandler;
    }

    public HolderFactory getResponseParser() {
        return this.responseParser;
    }

    public static class UploadConfigBuilder {
        public static final int DEFAULT_CORE_POOL_SIZE = 3;
        public static final int DEFAULT_MAX_POOL_SIZE = 4;
        private int corePoolSize = 3;
        private int maxPoolSize = 4;
        private Executor executor;
        private boolean executorSet;
        private Context context;
        private UploadTask uploadHandler;
        private HolderFactory responseParser;

        public UploadConfigBuilder(Context context) {
            // Only the application context is kept, not the context passed in.
            this.context = context.getApplicationContext();
        }

        public UploadConfigBuilder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public UploadConfigBuilder setCorePoolSize(int corePoolSize) {
            // The log fires only if the executor is already set; if setExecutor is called after
            // this, the size is ignored silently.
            if (this.executor != null) {
                Log.d(UploadConfiguration.TAG, "Call this no use because taskExecutor is not null.");
            }

            this.corePoolSize = corePoolSize;
            return this;
        }

        public UploadConfigBuilder setMaxPoolSize(int maxPoolSize) {
            if (this.executor != null) {
                Log.d(UploadConfiguration.TAG, "Call this no use because taskExecutor is not null.");
            }

            // Clamped to the range 1 to 10, so 0 becomes 1 and 25 becomes 10. The core size gets
            // no such bound.
            if (maxPoolSize < 1) {
                maxPoolSize = 1;
            } else if (maxPoolSize > 10) {
                maxPoolSize = 10;
            }

            this.maxPoolSize = maxPoolSize;
            return this;
        }

        public UploadConfigBuilder setUploadHandler(UploadTask uploadHandler) {
            this.uploadHandler = uploadHandler;
            return this;
        }

        public UploadConfigBuilder setResponseParser(HolderFactory responseParser) {
            this.responseParser = responseParser;
            return this;
        }

        public UploadConfiguration build() {
            // Defaults must be filled first, because the constructor copies the builder's fields
            // exactly as they are.
            this.ensureDefaults();
            return new UploadConfiguration(this);
        }

        private void ensureDefaults() {
            if (this.executor == null) {
                this.executor = UploadDefaults.createExecutor(this.corePoolSize, this.maxPoolSize);
            } else {
                // A caller-supplied executor is recorded so that isCustomExecutor() can tell it
                // apart from the default.
                this.executorSet = true;
            }

            if (this.uploadHandler == null) {
                this.uploadHandler = UploadDefaults.createUploadHandler();
            }

            if (this.responseParser == null) {
                this.responseParser = UploadDefaults.createResponseParser();
            }

        }
    }
}
