/*
 * Reports code -1 with a message about a busy async operation to the native nkiCharacterOverride
 * method, without logging it.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

class AsyncBusyErrorRunnable implements Runnable {
	final InventoryQueryTask owner;

	AsyncBusyErrorRunnable(InventoryQueryTask owner) {
		this.owner = owner;
	}

	public void run() {
		nkiImmResDisk.nkiCharacterOverride(-1,
				"Can't start async operation because another async operation (is in progress)");
	}
}
