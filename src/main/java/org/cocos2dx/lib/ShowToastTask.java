/*
 * Shows a long toast saying no browser is installed; NativeBrowser posts it to the main looper.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.Toast;

final class ShowToastTask implements Runnable{
	final Context context;
	ShowToastTask(Context context) {
		this.context = context;
	}
	@Override
	public void run() {
		Toast.makeText(context, "You don't have to install the browser !!!", Toast.LENGTH_LONG).show();
	}
}
