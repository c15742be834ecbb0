/*
 * Logs the failed setup result held by its SetupResultRunnable, then passes that result's response
 * code and message to the native nkiDebugSe method.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

class SetupErrorRunnable implements Runnable {
	final SetupResultRunnable setup;

	SetupErrorRunnable(SetupResultRunnable setup) {
		this.setup = setup;
	}

	public void run() {
		Logger.warn("GooglePlayHelper", "Problem setting up in-app billing: " + this.setup.result);
		nkiImmResDisk.nkiDebugSe(this.setup.result.getResponse(), this.setup.result.getMessage());
	}
}
