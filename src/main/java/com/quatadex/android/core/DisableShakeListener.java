/*
 * Handles the dialog's disable-shake button: it stores shaking as switched off in preferences,
 * stops the shared ShakeDetector from listening, then cancels the ReportDialog's dialog.
 */
package com.quatadex.android.core;

import android.view.View;


class DisableShakeListener implements android.view.View.OnClickListener {
	final ReportDialog reportDialog;

	DisableShakeListener(ReportDialog reportDialog) {
		this.reportDialog = reportDialog;
	}
	
	@Override
	public void onClick(View v) {
		ShakeDetector.getInstance(reportDialog.context).setEnabled(reportDialog.context, false);
		ShakeDetector.getInstance(reportDialog.context).disable();
		this.reportDialog.dialog.cancel();
	}

}
