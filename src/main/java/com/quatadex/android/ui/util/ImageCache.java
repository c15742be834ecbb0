package com.quatadex.android.ui.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The decoded screenshots the editor and the forms show, one cache for all of them, emptied when a
 * report is sent or dropped.
 */
public class ImageCache extends LruCache<String, Bitmap> {
    private static ImageCache instance;

    private ImageCache(int maxSize) {
        super(maxSize);
    }

    public static synchronized ImageCache get(int maxSize) {
        if (instance == null) {
            instance = new ImageCache(maxSize);
        }
        return instance;
    }
}
