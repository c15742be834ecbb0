/*
 * Decides what happens to a purchase: a SKU listed in nkiImmResDisk.subsIds goes to
 * VerifySuccessTask, and any other purchase is consumed asynchronously through the shared helper,
 * whose result arrives at nkiImmResDisk.consumeListener. Each outcome is posted to the GL thread
 * of the stored activity. An IllegalStateException from consumeAsync disposes and clears the
 * helper, any other exception from it goes to PurchaseErrorTask, and anything thrown elsewhere in
 * run goes to ConsumeErrorRunnable.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import com.android.billing.util.Purchase;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;

final class VerifyPurchaseTask implements Runnable {
    final Purchase purchase;
    final Cocos2dxActivity activity;

    VerifyPurchaseTask(Purchase purchase, Cocos2dxActivity activity) {
        this.purchase = purchase;
        this.activity = activity;
    }


    @Override
    public void run() {
        Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess run");
        try {
            Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess try 1111111111111111111");

            // Products in subsIds are reported directly; all others are consumed first.
            if (nkiImmResDisk.subsIds != null && purchase != null && purchase.getSku() != null && nkiImmResDisk.subsIds.contains(purchase.getSku())) {
                Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess try 2222222222222222");
                activity.runOnGLThread(new VerifySuccessTask(this));
            } else {
                Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess else 55555555555555555");
                // With no helper, a purchase outside subsIds is neither consumed nor reported, so
                // no callback follows.
                if (nkiImmResDisk.helper != null) {
                    Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess else 6666666666666666");
                    try {
                        Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess else try 777777777777777");
                        nkiImmResDisk.helper.consumeAsync(purchase, nkiImmResDisk.consumeListener);
                        Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess else try 888888888888888888");
                    } catch (IllegalStateException ex1) {
                        Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess else IllegalStateException 9999999999999999");
                        Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess else ex " + ex1.getMessage());
                        ex1.printStackTrace();
                        // The helper is disposed and cleared, so later null checks on helper
                        // see that no helper is available.
                        nkiImmResDisk.helper.dispose();
                        nkiImmResDisk.helper = null;
                        Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess else IllegalStateException 100000000000000000000");
                        activity.runOnGLThread(new AsyncInProgressTask(this));
                    } catch (Exception e) {
                        Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess else Exception 4000000000000000000");
                        e.printStackTrace();
                        Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess else Exception 5000000000000000000");
                        // String.valueOf keeps a null message from failing here; it becomes the
                        // text "null" in the error report.
                        String msg = String.valueOf(e.getMessage());
                        Logger.debug("GooglePlayHelper", "doVerifyPurchaseSuccess else Exception 6000000000000000000");
                        Logger.debug("GooglePlayHelper", "" + msg);
                        activity.runOnGLThread(new PurchaseErrorTask(this, msg));
                    }
                }
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
            final String errMsg = String.valueOf(ex.getMessage());
            activity.runOnGLThread(new ConsumeErrorRunnable(this, errMsg));
        }
    }
}
