// Stand-in for Umeng social's shared image: a local file or a web address.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    private final String source;

    public UMImage(Context context, File file) {
        source = file.getPath();
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    @Override
    public String toString() {
        return source;
    }
}
