/*
 * Decodes two image files on a background thread and hands both bitmaps to the overlay through its
 * main-thread handler; an OutOfMemoryError while decoding either file substitutes the placeholder
 * drawable.
 */
package com.quatadex.android.ui.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quatadex.android.ResourceIds;

class BitmapLoader extends Thread {
    final OverlayController overlay;
    final String secondPath;
    final String firstPath;

    BitmapLoader(OverlayController overlay, String firstPath, String secondPath) {
        super();
        this.overlay = overlay;
        this.firstPath = firstPath;
        this.secondPath = secondPath;
    }

    @Override
    public void run() {
        Bitmap[] bitmaps = new Bitmap[2];
        try {
            // An unreadable file yields null here rather than the placeholder.
            bitmaps[0] = BitmapFactory.decodeFile(firstPath);
        } catch (OutOfMemoryError e) {
            bitmaps[0] = BitmapFactory.decodeResource(overlay.rootView.getResources(), ResourceIds.DrawableIds.placeholder);
        }

        try {
            bitmaps[1] = BitmapFactory.decodeFile(secondPath);
        } catch (OutOfMemoryError e) {
            bitmaps[1] = BitmapFactory.decodeResource(overlay.rootView.getResources(), ResourceIds.DrawableIds.placeholder);
        }
        // Views may only be changed on the main thread, so the array goes to a BitmapUpdater
        // posted through uiHandler.
        overlay.uiHandler.post(overlay.new BitmapUpdater(bitmaps));
        super.run();
    }
}
