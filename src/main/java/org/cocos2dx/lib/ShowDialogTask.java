/*
 * Builds the dialog through NativeDialog.initDialog and, when one results, shows it and marks it
 * as displayed.
 */
package org.cocos2dx.lib;

import game.sdk.util.log.Logger;

final class ShowDialogTask implements Runnable{
		@Override
		public void run() {
			NativeDialog.initDialog();
			if(NativeDialog.sNativeDialog != null){
				Logger.debug(NativeDialog.class.getName(), "showDialog");
				NativeDialog.sNativeDialog.show();
				NativeDialog.sDisplayed = true;
			}
		}
	}
