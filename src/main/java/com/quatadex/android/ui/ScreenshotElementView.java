package com.quatadex.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.quatadex.android.ui.util.ScreenshotImageView;

/**
 * One thumbnail of the description form: the screenshot with the tester's drawing over it.
 */
public class ScreenshotElementView extends ScreenshotImageView {

    public ScreenshotElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOriginalPath(String path) {
        setImagePath(path);
    }

    public void setModifiedPath(String path) {
        Bitmap drawing = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        if (drawing != null && getDrawable() != null) {
            setImageDrawable(new LayerDrawable(new Drawable[]{getDrawable(), new BitmapDrawable(getResources(), drawing)}));
        }
    }

    public void setDividerVisible(boolean visible) {
        setPadding(0, 0, visible ? (int) (4 * getResources().getDisplayMetrics().density) : 0, 0);
    }
}
