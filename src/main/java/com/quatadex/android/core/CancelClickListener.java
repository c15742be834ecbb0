/*
 * Click handler that cancels the dialog held by the given ReportDialog whenever its view is
 * clicked.
 */
package com.quatadex.android.core;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    CancelClickListener(ReportDialog _uploadTask) {
        uploadTask = _uploadTask;
    }

    public void onClick(View v) {
        uploadTask.dialog.cancel();
    }

    final ReportDialog uploadTask;
}
