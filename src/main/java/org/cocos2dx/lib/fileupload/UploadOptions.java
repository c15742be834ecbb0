/*
 * Holds two optional upload settings, an ImageTask and a HolderFactory, which are filled in
 * through the nested builder. build copies both values at that moment, so later setter calls on
 * the same builder only affect options built afterwards. A setting that was never set stays null.
 */
package org.cocos2dx.lib.fileupload;

import org.cocos2dx.lib.network.http.fileupload.holder.HolderFactory;
import org.cocos2dx.lib.network.http.fileupload.image.ImageTask;

/**
 * 上传配置信息类
 */
public class UploadOptions {
    private ImageTask primaryConfig;
    private HolderFactory secondaryConfig;

    public UploadOptions(UploadOptionsBuilder builder) {
        this.primaryConfig = builder.primaryConfig;
        this.secondaryConfig = builder.secondaryConfig;
    }

    public ImageTask getPrimaryConfig() {
        return primaryConfig;
    }

    public HolderFactory getSecondaryConfig() {
        return secondaryConfig;
    }

    /**
     * Each setter returns the builder, so calls can be chained before build.
     */
    public static class UploadOptionsBuilder {
        private ImageTask primaryConfig;
        private HolderFactory secondaryConfig;

        public UploadOptions build() {
            return new UploadOptions(this);
        }

        public UploadOptionsBuilder setPrimaryConfig(ImageTask config) {
            this.primaryConfig = config;
            return this;
        }

        public UploadOptionsBuilder setSecondaryConfig(HolderFactory config) {
            this.secondaryConfig = config;
            return this;
        }
    }
}
