/*
 * Runnable that logs the dialog id and callback type when run, then forwards both to
 * NativeDialog.OnCallBack, so the call can be posted to another thread.
 */
package org.cocos2dx.lib;

import game.sdk.util.log.Logger;

final class DialogCallbackTask implements Runnable{
	final int dialogId;
	final int callbackType;

	DialogCallbackTask(int dialogId, int type) {
		super();
		this.dialogId = dialogId;
		this.callbackType = type;
	}

	@Override
	public void run() {
		Logger.debug(NativeDialog.class.getName(), "OnCallBack: " + String.valueOf(dialogId) + " type:" + String.valueOf(callbackType));
		NativeDialog.OnCallBack(dialogId, callbackType);
	}
};
