/*
 * Logs that a purchase was tried before setup, then reports code -1 with "no init" to
 * nkiImmResDisk.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

class PayNotInitTask implements Runnable {
   final PurchaseFlowRunnable host;

   PayNotInitTask(PurchaseFlowRunnable host) {
      this.host = host;
   }

   public void run() {
      Logger.d("GooglePlayHelper", "Pay fail, not init");
      nkiImmResDisk.nkiImpBesSubroutine(-1, "no init");
   }
}
