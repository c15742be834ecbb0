package org.cocos2dx.lib;

import android.content.DialogInterface;

/**
 * Button of the first-start prompt: it goes on to the storage permission, explaining it first
 * when the system says an explanation is due.
 */
class PermissionClickListener implements DialogInterface.OnClickListener {
	final PermissionGateActivity activity;

	PermissionClickListener(PermissionGateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showPermissionRationale(activity.sdkPermissionPrompt);
	}
}
