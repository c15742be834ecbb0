/*
 * Starts a purchase for one product and is queued on the UI thread by nkiQuContText. It checks in
 * order for an activity, a finished setup and no pending async operation. Each failing check
 * except the missing activity posts a task to the GL thread to report it. On success it calls
 * launchPurchaseFlow with the shared request code and listener, and exceptions are also reported
 * on the GL thread.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

final class PurchaseFlowRunnable implements Runnable {
	final String productId;
	final String developerPayload;

	PurchaseFlowRunnable(String productId, String developerPayload) {
		this.productId = productId;
		this.developerPayload = developerPayload;
	}

	public void run() {
		Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
		if (activity == null) {
			Logger.warn("GooglePlayHelper", "Pay fail, not found activity");
			return;
		}

		if ((nkiImmResDisk.helper == null) || (!nkiImmResDisk.setupDone)) {
			Runnable rps = new PayNotInitTask(this);
			activity.runOnGLThread(rps);
			return;
		}

		if (nkiImmResDisk.asyncInProgress) {
			Runnable rps = new PayInProgressTask(this);
			activity.runOnGLThread(rps);
			return;
		}

		if (nkiImmResDisk.helper == null) {
			return;
		}

		try {
			nkiImmResDisk.helper.launchPurchaseFlow(activity, this.productId, nkiImmResDisk.PURCHASE_REQUEST_CODE,
					nkiImmResDisk.purchaseListener, developerPayload);
		} catch (IllegalStateException e) {
			nkiImmResDisk.helper.endAsyncOperation();
			Runnable rps = new AsyncBusyTask(this);
			activity.runOnGLThread(rps);
		} catch (Exception e) {
			e.printStackTrace();
			// String.valueOf turns a null exception message into the text "null", so LogErrorTask
			// always receives a non-null string.
			String message = String.valueOf(e.getMessage());
			Runnable rps = new LogErrorTask(this, message);
			activity.runOnGLThread(rps);
		}
	}
}
