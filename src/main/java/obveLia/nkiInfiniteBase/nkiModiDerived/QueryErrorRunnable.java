/*
 * Logs the given message as a warning and reports it with code -1 through the native
 * nkiCharacterOverride method.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

class QueryErrorRunnable implements Runnable {
	final InventoryQueryTask owner;
	final String message;

	QueryErrorRunnable(InventoryQueryTask owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	public void run() {
		Logger.warn("GooglePlayHelper", message);
		nkiImmResDisk.nkiCharacterOverride(-1, message);
	}
}
