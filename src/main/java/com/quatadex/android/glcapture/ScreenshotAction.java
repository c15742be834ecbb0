/*
 * Screenshot callback that starts the feedback screen once the capture has finished.
 */
package com.quatadex.android.glcapture;

import android.content.Context;

import com.quatadex.android.gl.ScreenshotCallback;
import com.quatadex.android.ui.FeedbackActivity;

public class ScreenshotAction implements ScreenshotCallback {

    private Context context;

    public ScreenshotAction(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(String path) {
        // The saved path is not forwarded; the screen is started from the context alone.
        FeedbackActivity.start(context);
    }
}
