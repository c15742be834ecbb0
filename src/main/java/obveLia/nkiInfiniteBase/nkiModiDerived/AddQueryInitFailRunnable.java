/*
 * Logs a warning and reports failure code -1 with the message "no init" through the native
 * nkiImageInteractsLink method.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

class AddQueryInitFailRunnable implements Runnable {
	final ProductQueryTask owner;

	AddQueryInitFailRunnable(ProductQueryTask owner) {
		this.owner = owner;
	}

	public void run() {
		String message = "no init";
		Logger.warn("GooglePlayHelper", "addQueryProductID fail, not init");
		nkiImmResDisk.nkiImageInteractsLink(-1, message);

	}

}
