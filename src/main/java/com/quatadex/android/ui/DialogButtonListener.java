/*
 * Dialog button handler that tells the editor activity to discard its screenshots, whichever
 * button index is pressed.
 */
package com.quatadex.android.ui;

import android.content.DialogInterface;

class DialogButtonListener implements DialogInterface.OnClickListener
{
    final FeedbackActivity2 owner;
    
    DialogButtonListener(final FeedbackActivity2 activity) {
        super();
        this.owner = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        this.owner.discardScreenshots();
    }
}
