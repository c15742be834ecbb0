package org.cocos2dx.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the square crop frame: the area outside it is dimmed and the frame itself outlined. The
 * square spans the view's width less the border margin on each side.
 */
public class ClipImageBorderView extends View {
	private int borderMargin;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ClipImageBorderView(Context context) {
		super(context);
	}

	public void setBorderMargin(int borderMargin) {
		this.borderMargin = borderMargin;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int size = getWidth() - 2 * borderMargin;
		int top = (getHeight() - size) / 2;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#aa000000"));
		canvas.drawRect(0, 0, getWidth(), top, paint);
		canvas.drawRect(0, top + size, getWidth(), getHeight(), paint);
		canvas.drawRect(0, top, borderMargin, top + size, paint);
		canvas.drawRect(getWidth() - borderMargin, top, getWidth(), top + size, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(Color.WHITE);
		canvas.drawRect(borderMargin, top, getWidth() - borderMargin, top + size, paint);
	}
}
