/*
 * Runnable that calls NativeDialog.initDialog, then sets the positive button of sNativeDialog to
 * the stored label, with a PositiveClickListener built from this runnable.
 */
package org.cocos2dx.lib;

import game.sdk.util.log.Logger;

final class PositiveButtonRunnable implements Runnable {
	final String message;
	PositiveButtonRunnable (String message) {
		this.message = message;
	}
	@Override
	public void run() {
		NativeDialog.initDialog();
		Logger.debug(NativeDialog.class.getName(),"setPositiveButton: " + message);
		NativeDialog.sNativeDialog.setPositiveButton(message, new PositiveClickListener(this));
	}
}
