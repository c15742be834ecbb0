package com.quatadex.android.gl;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.quatadex.android.logging.Logger;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class GlScreenshotter implements GLSurfaceView.GLWrapper {
    private static final String TAG = GlScreenshotter.class.getSimpleName();

    private GLSurfaceView surfaceView;
    private AtomicReference currentGl = new AtomicReference();
    private boolean cacheAllocated = false;
    private int[] pixelCache = null;
    private Bitmap cacheBitmap = null;

    public GlScreenshotter(GLSurfaceView surfaceView) {
        if (surfaceView == null) {
            throw new IllegalArgumentException("GLSurfaceView must not be null");
        }

        this.surfaceView = surfaceView;
    }

    /*
    *
    *
    * How to take a screenshot of GLSurfaceView
    *
    *
    * */
    private int[] readPixels(GL10 gl, int width, int height) {
        // Read the current frame into the pixel cache with glReadPixels()
        IntBuffer pixels = IntBuffer.wrap(pixelCache);
        ((Buffer) pixels).position(0);
        gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);

        return pixelCache;
    }

    private int[] flipAndSwapRgb(int[] pixels, int width, int height) {
        for (int y = 0; y < (height + 1) / 2; ++y) {
            for (int x = 0; x < width; ++x) {
                int top = pixels[y * width + x];
                int bottom = pixels[(height - 1 - y) * width + x];
                pixels[(height - 1 - y) * width + x] = top & 0xff00ff00 | (top << 16 & 0x00ff0000) | (top >> 16 & 0x000000ff);
                pixels[y * width + x] = bottom & 0xff00ff00 | (bottom << 16 & 0x00ff0000) | (bottom >> 16 & 0x000000ff);
            }
        }

        return pixels;
    }

    private boolean allocateCache() {
        boolean success = false;
        if (surfaceView == null) {
            throw new IllegalStateException("GLSurfaceView must be initialized");
        }

        try {
            int width = surfaceView.getWidth(), height = surfaceView.getHeight();
            if (width <= 0 || height <= 0) {
                Rect frame = surfaceView.getHolder().getSurfaceFrame();
                if (frame != null) {
                    width = frame.width();
                    height = frame.height();
                }
            }
            if (width <= 0 || height <= 0) {
                // Last ditch attempt - measure to determine width and height
                surfaceView.measure(GLSurfaceView.MeasureSpec.UNSPECIFIED, GLSurfaceView.MeasureSpec.UNSPECIFIED);
                width = surfaceView.getMeasuredWidth();
                height = surfaceView.getMeasuredHeight();
            }

            if (width > 0 && height > 0) {
                Logger.debug(TAG, "Allocating cache for OpenGL screenshots; width=" + width + " height=" + height);
                pixelCache = new int[width * height];
                cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                success = true;
            }
        } catch (OutOfMemoryError e) {
            Logger.warning(TAG, "Could not allocate memory for screenshot cache");
        }
        return success;
    }

    public GL getGl() {
        return (GL) currentGl.get();
    }

    public Bitmap capture() {
        GL10 gl = (GL10) currentGl.get();
        Bitmap bmp;
        if (gl == null) {
            bmp = null;
        } else {
            try {
                int width = surfaceView.getWidth();
                int height = surfaceView.getHeight();
                if (pixelCache == null || width * height != pixelCache.length) {
                    pixelCache = new int[width * height];
                }

                pixelCache = readPixels(gl, width, height);
                pixelCache = flipAndSwapRgb(pixelCache, width, height);

                if (cacheBitmap != null) {
                    Logger.verbose(TAG, "Recycling old OpenGL screneshot cache bitmap");
                    cacheBitmap.recycle();
                }
                cacheBitmap = Bitmap.createBitmap(pixelCache, width, height, Bitmap.Config.ARGB_8888);
                bmp = cacheBitmap;
            } catch (OutOfMemoryError e) {
                Log.w("QuataDex", "Unable to capture OpenGL screenshot due to lack of memory");
                bmp = null;
            }
        }

        return bmp;
    }

    public GLSurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setCapturing(boolean capture) {
        if (capture != cacheAllocated) { // Inequality is the same as XOR on booleans.
            if (capture && allocateCache()) {
                cacheAllocated = true;
            } else {
                pixelCache = null;
                if (cacheBitmap != null) {
                    cacheBitmap.recycle();
                }
                cacheBitmap = null;
                cacheAllocated = false;
            }
        }
    }

    @Override
    public GL wrap(GL gl) {
        currentGl.set(gl);
        return gl;
    }
}
