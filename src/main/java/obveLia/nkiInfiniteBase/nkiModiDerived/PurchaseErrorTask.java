/*
 * Reports a consume failure to nkiImmResDisk.nkiImpBesSubroutine with code -1 and the exception
 * message; VerifyPurchaseTask posts it to the GL thread when consumeAsync throws anything other
 * than IllegalStateException.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

class PurchaseErrorTask implements Runnable {
    final VerifyPurchaseTask owner;
    final String message;

    PurchaseErrorTask(VerifyPurchaseTask verifyPurchaseTask, String message) {
        this.owner = verifyPurchaseTask;
        this.message = message;
    }

    @Override
    public void run() {
        Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess else Exception 7000000000000000000");
        nkiImmResDisk.nkiImpBesSubroutine(-1, message);
        Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess else Exception 8000000000000000000");
    }
}
