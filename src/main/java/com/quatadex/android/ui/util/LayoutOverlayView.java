package com.quatadex.android.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.quatadex.android.core.Utils;
import com.quatadex.android.gl.GlScreenshotter;

import java.util.concurrent.CountDownLatch;

/**
 * Stands beneath a GLSurfaceView while the screen is captured, and draws the frame read on the
 * view's GL thread.
 */
public class LayoutOverlayView extends View {
    private GLSurfaceView glView;
    private GlScreenshotter wrapper;

    public LayoutOverlayView(Context context) {
        super(context);
    }

    public void setGlView(GLSurfaceView glView) {
        this.glView = glView;
    }

    public void setWrapper(GlScreenshotter wrapper) {
        this.wrapper = wrapper;
    }

    public View getContent() {
        return glView;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (glView == null || wrapper == null) {
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = wrapper.capture();
                if (frame != null) {
                    canvas.drawBitmap(frame, 0, 0, null);
                }
                done.countDown();
            }
        });
        Utils.awaitForever(done);
    }
}
