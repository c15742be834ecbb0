/*
 * Passes the host VerifyPurchaseTask's purchase to nkiImmResDisk as its order id, package name and
 * SKU, the same call ConsumeResultTask makes after a successful consumption. The host's purchase
 * must be non-null.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

class VerifySuccessTask implements Runnable {
   final VerifyPurchaseTask host;

   VerifySuccessTask(VerifyPurchaseTask host) {
      this.host = host;
   }

   public void run() {
      Logger.e("GooglePlayHelper", "doVerifyPurchaseSuccess try 333333333333333333333");
      nkiImmResDisk.nkiScreenRecordset(this.host.purchase.getOrderId(), this.host.purchase.getPackageName(), this.host.purchase.getSku());
      Logger.e("GooglePlayHelper", "doVerifyPurchaseSuccess try 444444444444444444444");
   }
}
