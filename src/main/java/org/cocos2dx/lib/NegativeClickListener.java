package org.cocos2dx.lib;

import android.content.DialogInterface;

/**
 * The negative button reports callback type 1 through the shared handler.
 */
class NegativeClickListener implements DialogInterface.OnClickListener {
	final NativeDialogTask owner;

	NegativeClickListener(NativeDialogTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		NativeDialog.DoCallBack(NativeDialog.sHandler, 1);
	}
}
