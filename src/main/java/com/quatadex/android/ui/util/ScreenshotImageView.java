package com.quatadex.android.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a screenshot file.
 */
public class ScreenshotImageView extends ImageView {

    public ScreenshotImageView(Context context) {
        super(context);
    }

    public ScreenshotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImagePath(String path) {
        setImageBitmap(ImageLoader.load(path));
    }

    /**
     * Shows the file and, once it is shown, lets the listener set up its clicks.
     */
    public void load(String path, ImageLoader.OnLoadListener listener) {
        Bitmap bitmap = ImageLoader.load(path);
        setImageBitmap(bitmap);
        if (bitmap != null) {
            listener.setupListeners();
        }
    }
}
