/*
 * Runnable that, when run, dismisses the popup window it was given together with the editor
 * activity.
 */
package com.quatadex.android.ui;

import android.widget.PopupWindow;

class PopupDismissTask implements Runnable
{
    final FeedbackActivity2 owner;
    final PopupWindow popup;
    
    PopupDismissTask(final FeedbackActivity2 activity, final PopupWindow popup) {
        super();
        this.owner = activity;
        this.popup = popup;
    }
    
    @Override
    public void run() {
        this.popup.dismiss();
    }
}
