/*
 * Reports how consuming a purchase turned out. On run it passes the purchase's order id, package
 * name and SKU to nkiImmResDisk on success, or the result's response code and message on failure.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import com.android.billing.util.PurchaseResult;
import com.android.billing.util.Purchase;

import game.sdk.util.log.Logger;

class ConsumeResultTask implements Runnable {
    final ConsumeFinishedListener handler;
    final PurchaseResult result;
    final Purchase purchase;

    ConsumeResultTask(ConsumeFinishedListener handler, PurchaseResult result, Purchase purchase) {
        this.handler = handler;
        this.result = result;
        this.purchase = purchase;
    }

    public void run() {
        // On success the purchase must be non-null, because its fields are read. On failure only
        // the result is used.
        if(this.result.isSuccess()) {
            Logger.d("GooglePlayHelper", "Consumption successful. Provisioning.");
            nkiImmResDisk.nkiScreenRecordset(this.purchase.getOrderId(), this.purchase.getPackageName(), this.purchase.getSku());
        } else {
            Logger.e("GooglePlayHelper", "Error while consuming: " + this.result);
            nkiImmResDisk.nkiPriImmutableCreate(this.result.getResponse(), this.result.getMessage());
        }

        Logger.d("GooglePlayHelper", "End consumption flow.");
    }
}
