package com.quatadex.android.ui.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The editor's canvas: shows the screenshot, and keeps what the tester draws on it in its own
 * bitmap (the screenshot's size), which is saved as the overlay.
 */
public class OverlayView extends View {
    public Bitmap bitmap;
    private Bitmap screenshot;
    private Canvas drawing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private OverlayController controller;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setController(OverlayController controller) {
        this.controller = controller;
    }

    public void setTopBitmap(Bitmap screenshot) {
        this.screenshot = screenshot;
        if (screenshot != null) {
            bitmap = Bitmap.createBitmap(screenshot.getWidth(), screenshot.getHeight(), Bitmap.Config.ARGB_8888);
            drawing = new Canvas(bitmap);
        }
    }

    /**
     * An earlier drawing on this screenshot, drawn into the canvas's bitmap.
     */
    public void setBottomBitmap(Bitmap overlay) {
        if (overlay != null && drawing != null) {
            drawing.drawBitmap(overlay, 0, 0, null);
        }
    }

    public void clear() {
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    private float scale() {
        return screenshot == null || getWidth() == 0 ? 1f : getWidth() / (float) screenshot.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (screenshot == null) {
            return;
        }
        canvas.save();
        canvas.scale(scale(), scale());
        canvas.drawBitmap(screenshot, 0, 0, null);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        controller.gestureDetector.onTouchEvent(event);
        if (drawing == null) {
            return true;
        }
        float x = event.getX() / scale();
        float y = event.getY() / scale();
        paint.setStrokeWidth(controller.tool == OverlayController.Tool.SPRAY ? 24 : 6);
        paint.setAlpha(controller.tool == OverlayController.Tool.SPRAY ? 96 : 255);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                drawing.drawPath(path, paint);
                path.reset();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
