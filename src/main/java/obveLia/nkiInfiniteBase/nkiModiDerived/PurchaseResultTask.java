package obveLia.nkiInfiniteBase.nkiModiDerived;

import com.android.h7Hwi.h7Hwi.HLhEFPF;
import com.android.h7Hwi.h7Hwi.V0QRGXL;

import game.sdk.util.log.Logger;

class PurchaseResultTask implements Runnable {
   final PurchaseHandler handler;
   final HLhEFPF purchaseResult;
   final V0QRGXL purchase;

   PurchaseResultTask(PurchaseHandler handler, HLhEFPF result, V0QRGXL purchase) {
      this.handler = handler;
      this.purchaseResult = result;
      this.purchase = purchase;
   }

   public void run() {
      // A true iwYeLw is the failure branch. Code 7 only changes the log level and is still
      // reported through onPayFailed.
      if(this.purchaseResult.iwYeLw()) {
         // response 7: item already owned
         if(this.purchaseResult.h7Hwi() == 7) {
            Logger.d("GooglePlayHelper", "Already Owned: " + this.purchaseResult);
         } else {
            Logger.e("GooglePlayHelper", "Error purchasing: " + this.purchaseResult);
         }

         // The numeric code and the message both come from the result object.
         GooglePlayHelper.onPayFailed(this.purchaseResult.h7Hwi(), this.purchaseResult.KRJ_8y1xBxT_E7Oe());
      } else {
         Logger.d("GooglePlayHelper", "Purchase successful.");
         // Only the success path passes the purchase object onward.
         GooglePlayHelper.handlePurchaseSuccess(this.purchase);
      }

   }
}
