/*
 * Receives the billing helper's purchase-finished callback and logs the outcome. When the helper
 * still exists and an activity is available, it wraps the result and purchase in a
 * PurchaseResultTask and runs it on the Cocos2d-x GL thread.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import com.android.billing.util.PurchaseResult;
import com.android.billing.util.Purchase;
import com.android.billing.util.CrashReportThread;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

final class PurchaseFinishedListener implements CrashReportThread.PurchaseListener {
	@Override
	public void onPurchaseFinished(PurchaseResult result, Purchase purchase) {
		Logger.warn("GooglePlayHelper", "Purchase finished: " + result + ", purchase: " + purchase);
		// After destroy the helper is null, so a result that arrives late is logged and then
		// dropped.
		if (nkiImmResDisk.helper == null) {
			return;
		}

		Cocos2dxActivity sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
		if (sActivity == null) {
			Logger.debug("GooglePlayHelper", "onIabPurchaseFinished sActivity = null");
			return;
		}

		Runnable run = new PurchaseResultTask(this, result, purchase);
		sActivity.runOnGLThread(run);
	}
}
