/*
 * Forwards a dialog cancel to NativeDialog.DoCallBack, passing the shared handler and callback
 * type 2.
 */
package org.cocos2dx.lib;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener{
	final NativeDialogTask owner;

	DialogCancelListener(NativeDialogTask owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		NativeDialog.DoCallBack(NativeDialog.sHandler, 2);
	}
}
