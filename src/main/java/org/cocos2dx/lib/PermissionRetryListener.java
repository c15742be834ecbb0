/*
 * Dialog button handler that makes the activity request storage permissions again, using the
 * shared request code so the result reaches onRequestPermissionsResult.
 */
package org.cocos2dx.lib;

import android.content.DialogInterface;

class PermissionRetryListener implements DialogInterface.OnClickListener {
	final PermissionGateActivity activity;
	PermissionRetryListener( PermissionGateActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.requestStoragePermissions(PermissionGateActivity.PERMISSION_REQUEST_CODE);
	}
}
