/*
 * Receives the billing helper's consume result and hands the purchase and result to
 * ConsumeResultTask on the Cocos2d-x GL thread, so that handling runs there rather than inside the
 * callback.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import com.android.billing.util.CrashReportThread;
import com.android.billing.util.PurchaseResult;
import com.android.billing.util.Purchase;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

final class ConsumeFinishedListener implements CrashReportThread.OnConsumeFinishedListener {
    @Override
    public void onConsumeFinished(Purchase purchase, final PurchaseResult result) {
        Logger.info("GooglePlayHelper", "Consumption finished. Purchase: " + purchase + ", result: " + result);

        // A null helper means billing was never created or was cleared, so the result is dropped
        // after logging.
        if (nkiImmResDisk.helper == null) {
            return;
        }

        final Cocos2dxActivity sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        // With no current activity there is no GL thread to post to, and the result is dropped
        // without any report.
        if(sActivity != null) {
            sActivity.runOnGLThread(new ConsumeResultTask(this, result, purchase));
        }
    }
}
