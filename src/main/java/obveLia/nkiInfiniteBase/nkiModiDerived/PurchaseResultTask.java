/*
 * Handles a finished purchase. Any failure is passed to nkiImmResDisk as its response code and
 * message, while a success sends the purchase on to verifyPurchaseData.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import com.android.billing.util.PurchaseResult;
import com.android.billing.util.Purchase;

import game.sdk.util.log.Logger;

class PurchaseResultTask implements Runnable {
   final PurchaseFinishedListener handler;
   final PurchaseResult purchaseResult;
   final Purchase purchase;

   PurchaseResultTask(PurchaseFinishedListener handler, PurchaseResult result, Purchase purchase) {
      this.handler = handler;
      this.purchaseResult = result;
      this.purchase = purchase;
   }

   public void run() {
      if(this.purchaseResult.isFailure()) {
         // response 7: item already owned
         if(this.purchaseResult.getResponse() == 7) {
            Logger.d("GooglePlayHelper", "Already Owned: " + this.purchaseResult);
         } else {
            Logger.e("GooglePlayHelper", "Error purchasing: " + this.purchaseResult);
         }

         // Response 7 (already owned) only changes the log level. It still reaches this same
         // failure report, so nothing is provisioned on this path.
         nkiImmResDisk.nkiImpBesSubroutine(this.purchaseResult.getResponse(), this.purchaseResult.getMessage());
      } else {
         Logger.d("GooglePlayHelper", "Purchase successful.");
         nkiImmResDisk.verifyPurchaseData(this.purchase);
      }

   }
}
