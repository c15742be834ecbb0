/*
 * View click handler for a message dialog: a click makes the editor activity discard its
 * screenshots, then dismisses the same dialog, which the listener keeps a reference to.
 */
package com.quatadex.android.ui;

import android.view.View;

import com.quatadex.android.dialog.MessageDialog;

class DialogDismissClickListener implements View.OnClickListener
{
    final FeedbackActivity2 owner;
    final MessageDialog dialog;
    
    DialogDismissClickListener(final FeedbackActivity2 activity, final MessageDialog dialog) {
        super();
        this.owner = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        this.owner.discardScreenshots();
        this.dialog.dismiss();
    }
}
