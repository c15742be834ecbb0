/*
 * Renders a list of views into one display-sized bitmap, placing each by its window gravity, and
 * writes it as a PNG to the given file. capture measures the display, draws every view onto a
 * shared canvas in list order, then runs ScreenshotSaver on the calling thread; the saver notifies
 * the report builder's listeners with the file path once the PNG is written. The returned object
 * records the file and the display size even when the bitmap could not be allocated.
 */
package com.quatadex.android.glcapture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScreenshotCapture implements Serializable {

	private static final long serialVersionUID = -5715713639640167236L;

    private static final String TAG = "Screenshot";

    /**
     * Target file, set on the returned object even when nothing was written to it.
     */
    public File file;
	/**
	 * Display width in pixels at capture time, not the size of any view; height below likewise.
	 */
	int width;
	int height;

    static ExecutorService executor = Executors.newSingleThreadExecutor();

	public static ScreenshotCapture capture(List<View> list, Context context, File file) {

		WindowManager windowManager = (WindowManager) context
		.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);

		int displayWeight = metrics.widthPixels;
		int displayHeight = metrics.heightPixels;
		
		ScreenshotCapture scaledCapture = new ScreenshotCapture();
		scaledCapture.width = displayWeight;
		scaledCapture.height = displayHeight;
        scaledCapture.file = file;

        // Only an OutOfMemoryError is caught here; then no file is written, no listener is told,
        // and the object is still returned.
        try {
		    Bitmap bitmap = Bitmap.createBitmap(displayWeight, displayHeight,
	                    Bitmap.Config.ARGB_8888);

		    Canvas canvas = new Canvas(bitmap);
		    for (View v : list) {
			    // Each view's translation is undone by the matching restore, so offsets never
			    // accumulate across views.
			    canvas.save();
			
			    WindowManager.LayoutParams params = null;
			    // Views whose layout params are not window params are drawn at the origin.
			    try {
				    params = (WindowManager.LayoutParams) v.getLayoutParams();
				    int g = params.gravity;
			    } catch (ClassCastException cce) {
				    // not window layout params, the view is drawn without offset
			    }
			
			    if (params == null) {
				    canvas.translate(0, 0);
			    } else if (params.gravity == Gravity.CENTER) {
	
				    // Centered window: a dimming background is drawn over the whole display before
				    // translating, then the view is moved to the middle. For a 1080x1920 display
				    // and an 800x600 view, x = (800-1080)/2 = -140 and y = (600-1920)/2 = -660, so
				    // the view is drawn at (140, 660).
				    int viewWidth = v.getMeasuredWidth();
				    int viewHeight = v.getMeasuredHeight();
				    int x = (viewWidth - displayWeight) / 2;
				    int y = (viewHeight - displayHeight) / 2;
				    Drawable background = context.getResources().getDrawable(
				    		android.R.drawable.screen_background_dark_transparent);
				    background.setBounds(new Rect(0, 0, displayWeight, displayHeight));
				    background.draw(canvas);
				    canvas.translate(-x, -y);
			    } else if (params.gravity == (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)) {
				    // Bottom-centered window: centered horizontally as above and lifted params.y
				    // above the bottom edge; with a 1920 display, a 200 high view and params.y of
				    // 50, its top lands at 1920-200-50 = 1670.
				    int viewWidth = v.getMeasuredWidth();
				    int x = (viewWidth - displayWeight) / 2;
				    int viewHeight = v.getMeasuredHeight();
				    canvas.translate(-x, displayHeight
						    - v.getMeasuredHeight() - params.y);
			    } else if (params.gravity == (Gravity.TOP | Gravity.LEFT | Gravity.DISPLAY_CLIP_VERTICAL)) {
				    // Top-left window: drawn at its own x and y offsets.
				    canvas.translate(params.x, params.y);
			
			    } else {
				    canvas.translate(0, 0);
			    }
			
			    // Drawn in list order onto the shared canvas, so a later view covers earlier ones
			    // where they overlap.
			    v.draw(canvas);
			    canvas.restore();
		    }

            // The file is written before the capture returns, so the caller's callback finds it.
            new ScreenshotSaver(bitmap, file).run();
        } catch (OutOfMemoryError e) {
            Log.d(TAG, "Not enough memory to create bitmap");
        }
        return scaledCapture;
	}

    /**
     * Writes the bitmap as PNG and then reports the file path; capture calls run directly, not
     * through a thread.
     */
    static class ScreenshotSaver implements Runnable {
        private Bitmap bitmap;
        private File file;

        public ScreenshotSaver(Bitmap bitmap, File file) {
            this.bitmap = bitmap;
            this.file = file;
        }

        @Override
        public void run() {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                // Reached only after compress returns, so listeners see a file already written; if
                // the file cannot be opened, no notification is sent.
                com.quatadex.android.report.ReportBuilder.getInstance().notifyListeners(file.getAbsolutePath());
            } catch (FileNotFoundException e) {
                Log.d(TAG, "File for screenshot doesn't exist");
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
