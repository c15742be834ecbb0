/*
 * Action handler for the description screen's message dialog. A click adds the screenshot path
 * from the captured bundle back as an attachment, refreshes the thumbnails and then dismisses the
 * dialog.
 */
package com.quatadex.android.ui;

import android.os.Bundle;
import android.view.View;

import com.quatadex.android.dialog.MessageDialog;

class RestoreDraftClickListener implements View.OnClickListener
{
    final ScreenshotDescriptionActivity activity;
    final Bundle savedState;
    final MessageDialog dialog;
    
    RestoreDraftClickListener(final ScreenshotDescriptionActivity activity, final Bundle bundle, final MessageDialog dialog) {
        super();
        this.activity = activity;
        this.savedState = bundle;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        // The bundle is the one given to onCreateDialog and must hold the screenShotPath key to
        // restore a real path.
        this.activity.restoreScreenshot(this.savedState);
        this.dialog.dismiss();
    }
}
