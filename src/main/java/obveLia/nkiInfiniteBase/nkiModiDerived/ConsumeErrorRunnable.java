/*
 * Logs the stored message as a warning, then passes the same message with code -1 to the native
 * nkiCharacterOverride method.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

class ConsumeErrorRunnable implements Runnable {
	final VerifyPurchaseTask consumeTask;
	final String message;

	ConsumeErrorRunnable(VerifyPurchaseTask consumeTask, String message) {
		this.consumeTask = consumeTask;
		this.message = message;
	}

	public void run() {
		Logger.warn("GooglePlayHelper", message);

		nkiImmResDisk.nkiCharacterOverride(-1, message);
	}
}
