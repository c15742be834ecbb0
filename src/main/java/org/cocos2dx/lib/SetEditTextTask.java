/*
 * Runnable that sets the given text on NativeDialog.sNativeView, which must be an EditText or the
 * cast throws.
 */
package org.cocos2dx.lib;

import android.widget.EditText;

import game.sdk.util.log.Logger;

final class SetEditTextTask implements Runnable{
		final String message;

		SetEditTextTask(String message) {
			this.message = message;
		}

		@Override
		public void run() {
			Logger.debug(NativeDialog.class.getName(), "setEditText: " + message);
			((EditText)NativeDialog.sNativeView).setText(message);
		}
	}
