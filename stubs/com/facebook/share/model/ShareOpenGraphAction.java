// Stand-in for the Facebook SDK's Open Graph action: a type and its objects.
package com.facebook.share.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShareOpenGraphAction {
    private final String type;
    private final Map<String, ShareOpenGraphObject> objects;

    private ShareOpenGraphAction(Builder builder) {
        type = builder.type;
        objects = builder.objects;
    }

    @Override
    public String toString() {
        return type + " " + objects;
    }

    public static class Builder {
        private String type;
        private final Map<String, ShareOpenGraphObject> objects = new LinkedHashMap<String, ShareOpenGraphObject>();

        public Builder setActionType(String type) {
            this.type = type;
            return this;
        }

        public Builder putObject(String key, ShareOpenGraphObject object) {
            objects.put(key, object);
            return this;
        }

        public ShareOpenGraphAction build() {
            return new ShareOpenGraphAction(this);
        }
    }
}
