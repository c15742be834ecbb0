/*
 * Captures the window behind the last root view as a PNG in the app's files directory, registers
 * it as a ReportBuilder attachment and passes its path to the callback. Before capture,
 * captureScreenshot installs a GlScreenshotter on each GLSurfaceView, wraps each GlOverlayView in
 * an OverlayView, runs the prepareGlViews hook and puts a LayoutOverlayView in front of each
 * GLSurfaceView. After ScreenshotCapture writes the file, it removes these changes and the
 * wrappers. renderGlView draws a GLSurfaceView's pixels onto a canvas by handing a PixelReadTask
 * to the GL thread and waiting for it. If that fails, drawPlaceholder draws an outline instead.
 */
package com.quatadex.android.glcapture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.quatadex.android.core.AppUtils;
import com.quatadex.android.core.IoUtils;
import com.quatadex.android.core.Utils;
import com.quatadex.android.lifecycle.ActivityFinder;
import com.quatadex.android.gl.GlScreenshotter;
import com.quatadex.android.logging.Logger;
import com.quatadex.android.gl.ScreenshotCallback;
import com.quatadex.android.report.ReportBuilder;
import com.quatadex.android.ui.util.GlOverlayView;
import com.quatadex.android.ui.util.LayoutOverlayView;
import com.quatadex.android.ui.util.OverlayView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL;

public class GlSurfaceCapture {
    /**
     * The prefix and extension are joined with nothing between them, so every capture uses the
     * same file name.
     */
    private static final String FILE_PREFIX = "QuataDex_screen_";

    private static final String FILE_EXTENSION = ".png";
    final Context context;

    static final String TAG = GlSurfaceCapture.class.getSimpleName();

    /**
     * Maps each GLSurfaceView to the GlScreenshotter installed on it. It is filled by wrapGlViews,
     * read by swapInLayout and renderGlView, and emptied by unwrapGlSurfaces.
     */
    private Map wrappers = new HashMap();

    private Map overlayMap = new HashMap();

    private Map placeholderMap = new HashMap();
    /**
     * Placeholder paints: a half-transparent black outline one pixel wide, and half-transparent
     * gray 24-pixel monospace text centered on its x coordinate.
     */
    private Paint borderPaint;
    private Paint textPaint;

    /**
     * Supplies the root views that captureScreenshot reads.
     */
    ActivityFinder overlayHelper;

    public GlSurfaceCapture(Context context) {
        this.context = context;

        borderPaint = new Paint();
        borderPaint.setARGB(128, 0, 0, 0);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);

        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setLinearText(true);
        textPaint.setARGB(128, 64, 64, 64);
        textPaint.setTypeface(Typeface.MONOSPACE);
        textPaint.setTextSize(24);

        overlayHelper = new ActivityFinder(context);
    }

    /**
     * Installs a GlScreenshotter as the view's GL wrapper and records it in wrappers, so later
     * steps can look it up by view.
     */
    private void wrapGlView(GLSurfaceView view) {
        Logger.verbose(TAG, "Layout pass -- preparing cache"
                + " for OpenGL screenshots (GLSurfaceView id=" + view.getId()
                + ")");
        GlScreenshotter wrapper = new GlScreenshotter(view);
        view.setGLWrapper(wrapper);
        wrappers.put(view, wrapper);
        // Hand the view's current GL instance to the wrapper via its private "gl" field
        try {
            // getDeclaredField looks only at the view's runtime class, not at its superclasses. If
            // the field is missing or unreadable, the exception is only printed and the wrapper
            // stays installed without a GL instance.
            Field glField = view.getClass().getDeclaredField("gl");
            glField.setAccessible(true);
            GL gl = (GL) glField.get(view);
            wrapper.wrap(gl);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Asks for a layout pass only when none is already pending.
        if (!view.isLayoutRequested()) {
            view.requestLayout();
        }
        Logger.verbose(TAG,
                "Waiting for layout pass to prepare cache"
                        + " for OpenGL screenshots...");
    }

    /**
     * Clears the previous wrappers first, so the map holds only views found under this root.
     * Returns whether any GLSurfaceView was found.
     */
    private boolean wrapGlViews(View root) {
        wrappers.clear();
        List glViews = AppUtils.findViewsOfType(root, GLSurfaceView.class);

        for (Iterator i = glViews.iterator(); i.hasNext();) {
            GLSurfaceView glView = (GLSurfaceView) i.next();
            wrapGlView(glView);
        }
        return !glViews.isEmpty();
    }

    /**
     * Outlines the bounds inset by 4 pixels and writes a label at their center. For bounds
     * (0,120)-(1080,720), the outline is (4,124)-(1076,716) and the text has its baseline at y
     * 420, centered on x 540.
     */
    private void drawPlaceholder(Canvas canvas, Rect bounds) {
        Logger.warning(TAG, "Unable to overlay OpenGL content;"
                + " using placeholder instead");
        Rect inner = new Rect(bounds);
        inner.inset(4, 4);
        canvas.drawRect(inner, borderPaint);
        canvas.drawText("OpenGL", inner.left + inner.width() / 2, inner.top
                + inner.height() / 2, textPaint);
    }

    /**
     * Inserts a LayoutOverlayView at the GL view's child index, with the same rectangle and given
     * the view and its wrapper. The GL view stays in the parent, one index later. The parent must
     * be a ViewGroup; if the view is not among its children, nothing is added.
     */
    private void swapInLayout(GLSurfaceView glView) {
        LayoutOverlayView overlay = new LayoutOverlayView(glView.getContext());
        overlay.layout(glView.getLeft(), glView.getTop(), glView.getRight(),
                glView.getBottom());
        ViewGroup parent = (ViewGroup) glView.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).equals(glView)) {
                overlay.setGlView(glView);
                overlay.setWrapper((GlScreenshotter)wrappers.get(glView));
                parent.addView(overlay, i);
                break;
            }
        }
    }

    /**
     * The destination rectangle is in screen coordinates: a 1080x600 view at (0,120) gives
     * (0,120)-(1080,720).
     */
    private void drawGlView(GLSurfaceView glView, Canvas canvas) {
        int[] xy = new int[2];
        glView.getLocationOnScreen(xy);
        int x = xy[0];
        int y = xy[1];
        Rect bounds = new Rect(x, y, x + glView.getWidth(), y
                + glView.getHeight());
        Logger.verbose(TAG, "Attempting to overlay"
                + " actual OpenGL content...");
        boolean drawSucceeded = renderGlView(glView, bounds, canvas);
        if (!drawSucceeded) {
            drawPlaceholder(canvas, bounds);
        }
    }

    /**
     * Only views whose own visibility is VISIBLE are drawn; the parents' visibility is not
     * checked.
     */
    private void drawGlViews(View root, Canvas canvas) {
        if (root == null) {
            throw new IllegalArgumentException("Root view must not be null");
        }
        if (canvas == null) {
            throw new IllegalArgumentException("Canvas must not be null");
        }

        List glViews = AppUtils.findViewsOfType(root, GLSurfaceView.class);
        Logger.debug(TAG, "Found " + glViews.size() + " GLSurfaceView(s)");
        for (Iterator i = glViews.iterator(); i.hasNext();) {
            GLSurfaceView glView = (GLSurfaceView) i.next();
            if (glView.getVisibility() == View.VISIBLE) {
                drawGlView(glView, canvas);
            }
        }
    }

    /**
     * Replaces the GlOverlayView with an OverlayView that holds it as content, at the same child
     * index and rectangle. The GlOverlayView must be a View with a ViewGroup parent.
     */
    private void swapInOverlay(GlOverlayView view) {
        View junkView = (View) view;

        OverlayView overlay = new OverlayView(junkView.getContext());
        overlay.layout(junkView.getLeft(), junkView.getTop(),
                junkView.getRight(), junkView.getBottom());
        ViewGroup parent = (ViewGroup) junkView.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).equals(junkView)) {
                parent.removeView(junkView);
                overlay.setContent(view);
                parent.addView(overlay, i);
                break;
            }
        }
    }

    /**
     * Puts the OverlayView's content back at the overlay's index and drops the overlay.
     */
    private void restoreOverlay(OverlayView view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).equals(view)) {
                parent.removeView(view);
                parent.addView((View) view.getContent(), i);
                break;
            }
        }
    }

    /**
     * Only removes the placeholder and makes its content visible. Nothing is re-added, because
     * swapInLayout left the GL view in its parent.
     */
    private void restoreLayoutView(LayoutOverlayView view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {

            if (parent.getChildAt(i).equals(view)) {
                parent.removeView(view);
                view.getContent().setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * With no wrapper recorded for the view, it returns false at once. Otherwise it saves the
     * render mode, switches to WHEN_DIRTY, requests one frame and queues a PixelReadTask on the GL
     * thread. That task restores the mode, draws the pixels into bounds and records the result.
     * The caller blocks until the task counts down the latch, so this must not run on the GL
     * thread itself, whose queue would then never reach the task.
     */
    private boolean renderGlView(GLSurfaceView glView, Rect bounds, Canvas canvas) {
        boolean drawSucceeded = false;
        if (glView == null) {
            throw new IllegalArgumentException("GLSurfaceView must not be null");
        }
        if (bounds == null) {
            throw new IllegalArgumentException("Rect must not be null");
        }
        if (canvas == null) {
            throw new IllegalArgumentException("Canvas must not be null");
        }

        GlScreenshotter wrapper = (GlScreenshotter) wrappers.get(glView);
        if (wrapper == null) {
            Logger.debug(TAG, "No GLSurfaceViewWrapper found for this"
                    + " GLSurfaceView");
        } else {
            Logger.verbose(TAG, "Waiting for GL rendering pass...");
            int renderMode = glView.getRenderMode();
            glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            glView.requestRender();

            // Pixels are read on the GL thread; block until that task has finished
            CountDownLatch done = new CountDownLatch(1);
            AtomicBoolean success = new AtomicBoolean();
            glView.queueEvent(new PixelReadTask(this, glView, renderMode, wrapper, canvas, bounds, success, done));

            Utils.awaitForever(done);

            // The flag is read only after the latch opens, so it holds the task's result.
            drawSucceeded = success.get();
        }
        return drawSucceeded;
    }

    /**
     * Puts a LayoutOverlayView in front of every GLSurfaceView under root and returns whether any
     * was found.
     */
    private boolean swapGlViews(View root) {
        placeholderMap.clear();
        List glViews = AppUtils.findViewsOfType(root, GLSurfaceView.class);

        for (Iterator i = glViews.iterator(); i.hasNext();) {
            GLSurfaceView glView = (GLSurfaceView) i.next();
            swapInLayout(glView);
        }
        return !glViews.isEmpty();
    }

    /**
     * Wraps every GlOverlayView under root in an OverlayView.
     */
    private void swapLayoutOverlays(View root) {
        overlayMap.clear();
        List overlays = AppUtils.findViewsOfType(root, GlOverlayView.class);
        for (Iterator i = overlays.iterator(); i.hasNext();) {
            GlOverlayView overlay = (GlOverlayView) i.next();
            swapInOverlay(overlay);
        }
    }

    /**
     * Undoes swapLayoutOverlays: each OverlayView under root is replaced by its content.
     */
    private void swapViewOverlays(View root) {
        overlayMap.clear();
        List overlays = AppUtils.findViewsOfType(root, OverlayView.class);
        for (Iterator i = overlays.iterator(); i.hasNext();) {
            OverlayView overlay = (OverlayView) i.next();
            restoreOverlay(overlay);
        }
    }

    /**
     * Undoes swapGlViews by removing every LayoutOverlayView under root.
     */
    private void swapPlaceholders(View root) {
        placeholderMap.clear();
        List glViews = AppUtils.findViewsOfType(root, LayoutOverlayView.class);

        for (Iterator i = glViews.iterator(); i.hasNext();) {
            LayoutOverlayView glView = (LayoutOverlayView) i.next();
            restoreLayoutView(glView);
        }
    }

    /**
     * Hook run after the overlays are restored. It is empty here and overridden by
     * TextureViewCapture.
     */
    void prepareExtraViews(View rootView) {

    }

    /**
     * Sets a null GL wrapper on each recorded view and empties the map, so renderGlView finds no
     * wrapper afterwards.
     */
    public void unwrapGlSurfaces() {
        for (Iterator i = wrappers.keySet().iterator(); i.hasNext();) {
            GLSurfaceView glView = (GLSurfaceView) i.next();
            glView.setGLWrapper(null);
        }
        wrappers.clear();
    }

    /**
     * Hook run after the GlOverlayView swap and before the GLSurfaceView swap. It is empty here.
     */
    void prepareGlViews(View view) {

    }

    /**
     * With no root views, it does nothing and never calls the callback. Only the last root view is
     * modified, but all root views go to ScreenshotCapture.
     */
    public void captureScreenshot(ScreenshotCallback callback) {
        List rootViews = overlayHelper.getRootViews();
        if (!rootViews.isEmpty()) {

            View root = (View) rootViews.get(rootViews.size() - 1);
            String fileName = FILE_PREFIX + FILE_EXTENSION;

            File f = new File(context.getFilesDir(), fileName);
            ReportBuilder.Attachment attachment = new ReportBuilder.Attachment();
            attachment.originalPath = f.getAbsolutePath();
            // The attachment is registered before the file is written.
            ReportBuilder.getInstance().attachments.add(attachment);
            // Wrapping must come before swapGlViews, which reads each view's wrapper from the map.
            wrapGlViews(root);
            swapLayoutOverlays(root);
            prepareGlViews(root);
            swapGlViews(root);
            ScreenshotCapture.capture(rootViews, context, f);
            swapPlaceholders(root);
            swapViewOverlays(root);
            prepareExtraViews(root);
            unwrapGlSurfaces();
            callback.onComplete(f.getAbsolutePath());
        }
    }
}
