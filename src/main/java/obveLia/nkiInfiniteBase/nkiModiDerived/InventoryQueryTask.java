/*
 * Starts an inventory query on the billing helper kept in nkiImmResDisk's static state. Each way
 * the query can fail becomes a Runnable posted to the activity's GL thread. A null helper or
 * unfinished setup posts a not-initialised task instead of querying.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;

final class InventoryQueryTask implements Runnable {
   final Cocos2dxActivity activity;

   InventoryQueryTask(Cocos2dxActivity activity) {
      this.activity = activity;
   }

   public void run() {
      if(nkiImmResDisk.helper != null && nkiImmResDisk.setupDone) {
         nkiImmResDisk.asyncInProgress = true;
         Logger.d("GooglePlayHelper", "Setup successful. Querying inventory.");
         if(nkiImmResDisk.helper != null) {
            try {
               // An IllegalStateException ends the helper's async operation before the busy error
               // is posted. Any other exception is printed, and its message is posted.
               nkiImmResDisk.helper.queryInventoryAsync(true, nkiImmResDisk.inAppIds, nkiImmResDisk.queryListener);
            } catch (IllegalStateException e) {
               nkiImmResDisk.helper.endAsyncOperation();
               this.activity.runOnGLThread(new AsyncBusyErrorRunnable(this));
            } catch (Exception e) {
               e.printStackTrace();
               String err = e.getMessage();
               this.activity.runOnGLThread(new QueryErrorRunnable(this, err));
            }
         }
      } else {
         this.activity.runOnGLThread(new QueryPaymentNotInitTask(this));
      }

   }
}
