/*
 * Reports on the GL thread that a consume could not start because another async operation was
 * running, passing code -1 to nkiImmResDisk.nkiImpBesSubroutine; VerifyPurchaseTask posts it after
 * consumeAsync throws IllegalStateException.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

class AsyncInProgressTask implements Runnable {
    final VerifyPurchaseTask owner;

    AsyncInProgressTask(VerifyPurchaseTask verifyPurchaseTask) {
        owner = verifyPurchaseTask;
    }

    @Override
    public void run() {
        Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess else IllegalStateException 20000000000000000000");
        String errorMsg = "Can't start async operation because another async operation (is in progress)";
        nkiImmResDisk.nkiImpBesSubroutine(-1, errorMsg);
        Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess else IllegalStateException 3000000000000000000");
    }
}
