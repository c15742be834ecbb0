/*
 * Cancels the report dialog on click, then records in the DialogManager for that dialog's context
 * that it is no longer shown.
 */
package com.quatadex.android.core;

import android.view.View;

import com.quatadex.android.dialog.DialogManager;

class DismissClickListener implements View.OnClickListener {

    DismissClickListener(ReportDialog _dialog) {
        dialog = _dialog;
    }

    public void onClick(View v) {
        dialog.dialog.cancel();
        DialogManager.getInstance(dialog.context).setShown(false);
    }

    final ReportDialog dialog;
}
