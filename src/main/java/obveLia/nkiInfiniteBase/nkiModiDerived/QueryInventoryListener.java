/*
 * Receives the billing helper's inventory query result and hands it to InventoryResultTask on the
 * Cocos2d-x GL thread.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import com.android.billing.util.PurchaseResult;
import com.android.billing.util.Inventory;
import com.android.billing.util.CrashReportThread;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

final class QueryInventoryListener implements CrashReportThread.OnQueryInventoryFinishedListener {
    @Override
    public void onQueryInventoryFinished(final PurchaseResult result, final Inventory inventory) {
        Logger.info("GooglePlayHelper","Query inventory finished.");

        // The in-progress flag is cleared before the null checks, so a later query is not blocked
        // even when this result is dropped.
        nkiImmResDisk.asyncInProgress = false;

        if (nkiImmResDisk.helper == null) {
            return;
        }

        final Cocos2dxActivity sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        // Without an activity the result cannot be posted, so it is logged as an error and
        // discarded.
        if(sActivity == null)
        {
            Logger.error("GooglePlayHelper", "onQueryInventoryFinished sActivity = null");

            return;
        }

        sActivity.runOnGLThread(new InventoryResultTask(this, result, inventory));
    }
}
