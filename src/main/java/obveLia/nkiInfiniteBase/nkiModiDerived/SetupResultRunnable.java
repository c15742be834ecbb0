/*
 * On failure it posts a SetupErrorRunnable. On success, while the helper still exists, it replaces
 * the in-app and subscription ID lists with empty ones, marks setup as done so purchases are
 * allowed, and posts an InitSuccessTask.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import com.android.billing.util.PurchaseResult;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Handles the billing setup result and reports it on the GL thread.
 */
class SetupResultRunnable implements Runnable {
	final SetupFinishedListener listener;
	final PurchaseResult result;
	final Cocos2dxActivity activity;

	SetupResultRunnable(SetupFinishedListener listener, PurchaseResult result, Cocos2dxActivity activity) {
		this.listener = listener;
		this.result = result;
		this.activity = activity;
	}

	public void run() {
		if (!result.isSuccess()) {
			Runnable rps = new SetupErrorRunnable(this);
			activity.runOnGLThread(rps);
			return;
		}

		// If destroy has already nulled the helper, setupDone stays false and no success is
		// reported.
		if (nkiImmResDisk.helper == null) {
			return;
		}

		nkiImmResDisk.inAppIds = new ArrayList<String>();
		nkiImmResDisk.subsIds = new ArrayList<String>();
		nkiImmResDisk.setupDone = true;
		// have success to init sdk
		Runnable rps = new InitSuccessTask(this);
		activity.runOnGLThread(rps);
	}

}
