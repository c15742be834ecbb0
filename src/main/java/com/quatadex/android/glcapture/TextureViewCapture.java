/*
 * Extends GlSurfaceCapture to handle TextureViews by filling its two hooks. During
 * captureScreenshot, prepareGlViews replaces each TextureView with a TextureOverlayView that holds
 * it. After the file is written, prepareExtraViews puts each TextureView back at its child index
 * and releases the overlay.
 */
package com.quatadex.android.glcapture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.quatadex.android.core.AppUtils;
import com.quatadex.android.ui.util.TextureOverlayView;

import java.util.Iterator;
import java.util.List;

public class TextureViewCapture extends GlSurfaceCapture {

    public TextureViewCapture(Context context) {
        super(context);
    }

    @SuppressLint("NewApi")
    private void swapTextureView(TextureView textureview) {
        TextureOverlayView overlay = new TextureOverlayView(textureview.getContext());
        overlay.layout(textureview.getLeft(), textureview.getTop(),
                textureview.getRight(), textureview.getBottom());
        ViewGroup parent = (ViewGroup) textureview.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).equals(textureview)) {
                overlay.setTexture(textureview);
                parent.removeView(textureview);
                parent.addView(overlay, i);
                break;
            }
        }
    }

    /**
     * release runs after the loop, whether or not the overlay was found among its parent's
     * children.
     */
    private void restoreTextureView(TextureOverlayView view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).equals(view)) {
                parent.removeView(view);
                parent.addView(view.getContent(), i);
                break;
            }
        }
        view.release();
    }

    @Override
    void prepareExtraViews(View rootView) {
        List textureViews = AppUtils.findViewsOfType(rootView, TextureOverlayView.class);
        for (Iterator i = textureViews.iterator(); i.hasNext();) {
            final TextureOverlayView textureView = (TextureOverlayView) i.next();
            restoreTextureView(textureView);
        }
    }

    @Override
    @SuppressLint("NewApi")
    void prepareGlViews(View view) {
        List textureViews = AppUtils.findViewsOfType(view, TextureView.class);
        for (Iterator i = textureViews.iterator(); i.hasNext(); ) {
            final TextureView textureView = (TextureView) i.next();
            swapTextureView(textureView);
        }
    }
}
