package com.quatadex.android.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Holds a GlOverlayView's place while the screen is captured, and draws it there.
 */
public class OverlayView extends View {
    private GlOverlayView content;

    public OverlayView(Context context) {
        super(context);
    }

    public void setContent(GlOverlayView content) {
        this.content = content;
    }

    public GlOverlayView getContent() {
        return content;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ((View) content).draw(canvas);
    }
}
