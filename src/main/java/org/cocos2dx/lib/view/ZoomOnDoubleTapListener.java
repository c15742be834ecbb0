/*
 * Double-tap handler that animates a ClipZoomImageView between SCALE_MAX and its initial scale,
 * centred on the tap point.
 */
package org.cocos2dx.lib.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ZoomOnDoubleTapListener extends GestureDetector.SimpleOnGestureListener{
    final ClipZoomImageView zoomView;

    ZoomOnDoubleTapListener(ClipZoomImageView zoomImageView) {
        zoomView = zoomImageView;
    }

    /**
     * 双击时在最大缩放与初始缩放之间切换
     */
    @Override
    public boolean onDoubleTap(MotionEvent e)
    {
        // While an animation is running, the tap is consumed and ignored.
        if (zoomView.isAutoScaling)
            return true;

        float x = e.getX();
        float y = e.getY();

        if (zoomView.getScale() < ClipZoomImageView.SCALE_MAX)
        {
            // The runnable is posted after 16 ms. The flag is set so that further double taps
            // return early at the check above.
            zoomView.postDelayed(
                    zoomView.new AutoScaleRunnable(ClipZoomImageView.SCALE_MAX, x, y), 16);
            zoomView.isAutoScaling = true;
        } else
        {
            zoomView.postDelayed(
                    zoomView.new AutoScaleRunnable(zoomView.initScale, x, y), 16);

            zoomView.isAutoScaling = true;
        }
        return true;
    }
}
