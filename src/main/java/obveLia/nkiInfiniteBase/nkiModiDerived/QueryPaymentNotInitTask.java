/*
 * Posted by InventoryQueryTask when the helper is null or setup is not done. It logs and reports
 * code -1 with "no init" to nkiImmResDisk.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

class QueryPaymentNotInitTask implements Runnable {
   final InventoryQueryTask parent;

   QueryPaymentNotInitTask(InventoryQueryTask parent) {
      this.parent = parent;
   }

   public void run() {
      Logger.d("GooglePlayHelper", "queryPayment fail, not init");
      nkiImmResDisk.nkiCharacterOverride(-1, "no init");
   }
}
