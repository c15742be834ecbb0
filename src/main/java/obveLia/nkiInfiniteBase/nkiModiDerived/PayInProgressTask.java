/*
 * Rejects a payment while a payment query is already running, reporting code -2 through
 * nkiImmResDisk.nkiImpBesSubroutine; that code differs from the -1 used by the other
 * purchase-failure tasks here.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

class PayInProgressTask implements Runnable {
    final PurchaseFlowRunnable context;

    PayInProgressTask(PurchaseFlowRunnable payCallback) {
        context = payCallback;
    }

    @Override
    public void run() {
        Logger.info("GooglePlayHelper", "Pay fail, has in query payment");
        nkiImmResDisk.nkiImpBesSubroutine(-2, "has in query payment");
    }
}
