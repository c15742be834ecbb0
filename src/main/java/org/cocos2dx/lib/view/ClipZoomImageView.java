package org.cocos2dx.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The image under the crop frame: it starts scaled to cover the frame, moves with a finger and
 * zooms on a double tap. getClipBitmap returns what lies inside the frame.
 */
public class ClipZoomImageView extends ImageView {
	public static final float SCALE_MAX = 4.0f;

	float initScale = 1.0f;
	boolean isAutoScaling;
	private int borderMargin;
	private boolean initialized;
	private float lastX;
	private float lastY;
	private final Matrix scaleMatrix = new Matrix();
	private final GestureDetector gestureDetector;

	public ClipZoomImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		gestureDetector = new GestureDetector(context, new ZoomOnDoubleTapListener(this));
	}

	public void setBorderMargin(int borderMargin) {
		this.borderMargin = borderMargin;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		initialized = false;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Drawable d = getDrawable();
		if (initialized || d == null || getWidth() == 0) {
			return;
		}
		int frame = getWidth() - 2 * borderMargin;
		initScale = Math.max(frame * 1.0f / d.getIntrinsicWidth(), frame * 1.0f / d.getIntrinsicHeight());
		scaleMatrix.reset();
		scaleMatrix.postTranslate((getWidth() - d.getIntrinsicWidth()) / 2f, (getHeight() - d.getIntrinsicHeight()) / 2f);
		scaleMatrix.postScale(initScale, initScale, getWidth() / 2f, getHeight() / 2f);
		setImageMatrix(scaleMatrix);
		initialized = true;
	}

	public final float getScale() {
		float[] values = new float[9];
		scaleMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				scaleMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				keepFrameCovered();
				setImageMatrix(scaleMatrix);
				lastX = event.getX();
				lastY = event.getY();
				break;
		}
		return true;
	}

	private void keepFrameCovered() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		scaleMatrix.mapRect(rect);
		int frame = getWidth() - 2 * borderMargin;
		float frameTop = (getHeight() - frame) / 2f;
		float dx = 0;
		float dy = 0;
		if (rect.left > borderMargin) dx = borderMargin - rect.left;
		if (rect.right < getWidth() - borderMargin) dx = getWidth() - borderMargin - rect.right;
		if (rect.top > frameTop) dy = frameTop - rect.top;
		if (rect.bottom < frameTop + frame) dy = frameTop + frame - rect.bottom;
		scaleMatrix.postTranslate(dx, dy);
	}

	/**
	 * Steps the scale toward a target around a point, one small step per frame.
	 */
	class AutoScaleRunnable implements Runnable {
		private final float targetScale;
		private final float x;
		private final float y;
		private final float step;

		AutoScaleRunnable(float targetScale, float x, float y) {
			this.targetScale = targetScale;
			this.x = x;
			this.y = y;
			this.step = getScale() < targetScale ? 1.07f : 0.93f;
		}

		@Override
		public void run() {
			scaleMatrix.postScale(step, step, x, y);
			float scale = getScale();
			if ((step > 1f && scale < targetScale) || (step < 1f && scale > targetScale)) {
				keepFrameCovered();
				setImageMatrix(scaleMatrix);
				postDelayed(this, 16);
			} else {
				float last = targetScale / scale;
				scaleMatrix.postScale(last, last, x, y);
				keepFrameCovered();
				setImageMatrix(scaleMatrix);
				isAutoScaling = false;
			}
		}
	}

	/**
	 * What lies inside the frame, at screen size.
	 */
	public Bitmap getClipBitmap() {
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		draw(new Canvas(bitmap));
		int frame = getWidth() - 2 * borderMargin;
		return Bitmap.createBitmap(bitmap, borderMargin, (getHeight() - frame) / 2, frame, frame);
	}
}
