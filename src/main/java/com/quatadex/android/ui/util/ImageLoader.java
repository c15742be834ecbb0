package com.quatadex.android.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image files through the image cache.
 */
public final class ImageLoader {

    public interface OnLoadListener {
        void setupListeners();
    }

    private ImageLoader() {
    }

    static Bitmap load(String path) {
        ImageCache cache = ImageCache.get(10);
        Bitmap bitmap = path == null ? null : cache.get(path);
        if (bitmap == null && path != null) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                cache.put(path, bitmap);
            }
        }
        return bitmap;
    }
}
