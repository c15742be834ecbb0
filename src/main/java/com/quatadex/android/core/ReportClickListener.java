/*
 * Handles the report button: it cancels the ReportDialog's current dialog and then marks the
 * context's DialogManager as shown through setShown(true).
 */
package com.quatadex.android.core;

import android.view.View;

import com.quatadex.android.dialog.DialogManager;

class ReportClickListener implements android.view.View.OnClickListener {
	final ReportDialog reportDialog;

	ReportClickListener(ReportDialog reportDialog) {
		this.reportDialog = reportDialog;
	}
	

	@Override
	public void onClick(View v) {
		this.reportDialog.dialog.cancel();
		DialogManager.getInstance(reportDialog.context).setShown(true);

	}

}
