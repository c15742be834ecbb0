package com.quatadex.android.core;

import android.view.View;

import com.quatadex.android.Prefs;

class DisableShakeListener implements android.view.View.OnClickListener {
	final ReportDialog reportDialog;

	DisableShakeListener(ReportDialog reportDialog) {
		this.reportDialog = reportDialog;
	}
	
	@Override
	public void onClick(View v) {
		// The setting is saved before the dialog closes, so it holds even if cancel throws.
		Prefs.setShakeEnabled(reportDialog.context, false);
		this.reportDialog.dialog.cancel();
	}

}
