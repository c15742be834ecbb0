/*
 * Logs a purchase-flow error message and forwards the same text to
 * nkiImmResDisk.nkiImpBesSubroutine with code -1, the callback the other purchase-failure tasks
 * also use.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

class LogErrorTask implements Runnable {
    final PurchaseFlowRunnable context;
    final String message;

    LogErrorTask(PurchaseFlowRunnable payCallback, String message) {
        this.context = payCallback;
        this.message = message;
    }

    @Override
    public void run() {
        Logger.info("GooglePlayHelper", message);
        nkiImmResDisk.nkiImpBesSubroutine(-1, message);
    }
}
