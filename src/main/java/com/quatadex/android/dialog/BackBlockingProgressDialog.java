package com.quatadex.android.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog that cannot be dismissed with the back button.
 */
class BackBlockingProgressDialog extends ProgressDialog {
    final ReportDialog owner;

    BackBlockingProgressDialog(ReportDialog owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onBackPressed() {
    }
}
