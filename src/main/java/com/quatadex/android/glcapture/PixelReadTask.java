/*
 * Runs on the GL thread, queued by renderGlView, to copy one GL frame onto the caller's canvas. It
 * restores the render mode that renderGlView changed, asks the GlScreenshotter for a bitmap,
 * scales it into destRect, and records whether that worked.
 */
package com.quatadex.android.glcapture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;

import com.quatadex.android.gl.GlScreenshotter;
import com.quatadex.android.logging.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

class PixelReadTask implements Runnable {
    final GlSurfaceCapture owner;
    final GLSurfaceView glView;
    final int renderMode;
    final GlScreenshotter wrapper;
    final Canvas canvas;
    final Rect destRect;
    final AtomicBoolean success;
    final CountDownLatch done;

    PixelReadTask(GlSurfaceCapture owner, GLSurfaceView glView, int renderMode, GlScreenshotter wrapper, Canvas canvas, Rect destRect, AtomicBoolean success, CountDownLatch done) {
        this.owner = owner;
        this.glView = glView;
        this.renderMode = renderMode;
        this.wrapper = wrapper;
        this.canvas = canvas;
        this.destRect = destRect;
        this.success = success;
        this.done = done;
    }

    @Override
    public void run() {
        Logger.debug(GlSurfaceCapture.TAG, "Frame rendered; attempting to read pixels...");
        // Restored before reading, so the view goes back to its normal rendering whatever the
        // outcome.
        glView.setRenderMode(renderMode);
        Bitmap glBitmap = wrapper.capture();
        if (glBitmap != null) {
            Logger.verbose(GlSurfaceCapture.TAG, "OpenGL pixels read successfully");

            // The whole bitmap is scaled to fill destRect: a 540x300 bitmap in a 1080x600
            // rectangle is drawn at twice its size.
            canvas.drawBitmap(glBitmap, new Rect(0, 0, glBitmap.getWidth(), glBitmap.getHeight()), destRect, null);
            success.set(true);
        } else {
            Logger.info(GlSurfaceCapture.TAG, "Could not read OpenGL pixels");
            success.set(false);
        }
        // Counted down last, so the waiting caller sees the flag already set.
        done.countDown();
    }
}
