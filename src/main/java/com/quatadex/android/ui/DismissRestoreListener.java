/*
 * Popup dismiss handler for FeedbackActivity2 that undoes the dimming applied by showPopup,
 * setting window alpha back to fully opaque, and then closes the activity.
 */
package com.quatadex.android.ui;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DismissRestoreListener implements PopupWindow.OnDismissListener {

    final FeedbackActivity2 activity;

    DismissRestoreListener(final FeedbackActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
        activity.finish();
    }
}
