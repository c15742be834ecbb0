package org.cocos2dx.lib;

import android.content.DialogInterface;

/**
 * The positive button reports callback type 0 through the shared handler.
 */
class PositiveClickListener implements DialogInterface.OnClickListener {
	final PositiveButtonRunnable owner;

	PositiveClickListener(PositiveButtonRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		NativeDialog.DoCallBack(NativeDialog.sHandler, 0);
	}
}
