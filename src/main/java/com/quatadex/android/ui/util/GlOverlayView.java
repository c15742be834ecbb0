package com.quatadex.android.ui.util;

/**
 * A view drawn over GL content; while the screen is captured it is drawn through an OverlayView.
 */
public interface GlOverlayView {
}
