/*
 * Undoes what FeedbackPanel.showPanel did when its popup closes: restores full window opacity
 * after the 0.4 dimming and moves the selection back from the text button to the pen button.
 */
package com.quatadex.android.ui.overlay;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

class DismissListener implements PopupWindow.OnDismissListener {
    final Activity activity;
    final FeedbackPanel panel;

    DismissListener(FeedbackPanel panel, Activity activity) {
        super();
        this.panel = panel;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams windowAttributes = activity.getWindow().getAttributes();
        windowAttributes.alpha = 1.0f;
        activity.getWindow().setAttributes(windowAttributes);

        panel.penButton2.setSelected(true);
        panel.textButton.setSelected(false);
    }
}
