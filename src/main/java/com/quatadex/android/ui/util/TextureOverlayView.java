package com.quatadex.android.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;
import android.view.View;

/**
 * Takes a TextureView's place while the screen is captured, and draws the frame it held.
 */
public class TextureOverlayView extends View {
    private TextureView texture;
    private Bitmap frame;

    public TextureOverlayView(Context context) {
        super(context);
    }

    public void setTexture(TextureView texture) {
        this.texture = texture;
        this.frame = texture.getBitmap();
    }

    public TextureView getContent() {
        return texture;
    }

    public void release() {
        if (frame != null) {
            frame.recycle();
            frame = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, 0, 0, null);
        }
    }
}
