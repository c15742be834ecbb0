/*
 * Creates the billing helper, stores it in nkiImmResDisk.helper and starts its setup, with
 * SetupFinishedListener receiving the outcome.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import com.android.billing.util.CrashReportThread;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

final class SetupBillingTask implements Runnable {
    final Cocos2dxActivity activity;

    SetupBillingTask(Cocos2dxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The helper is built with the current activity from Cocos2dxHelper, not the stored one;
        // if there is none, setup is skipped and no callback is made.
        Cocos2dxActivity sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        if (sActivity == null) {
            Logger.error("GooglePlayHelper", "initSdk no found activity");
            return;
        }

        Logger.info("GooglePlayHelper","Creating IAB helper.");
        // The helper is published before startSetup, so a non-null helper alone does not show that
        // setup finished; AddQueryProductTask therefore also checks setupDone.
        nkiImmResDisk.helper = new CrashReportThread(sActivity, "");
        nkiImmResDisk.helper.enableDebugLogging(true, "GooglePlayHelper");
        Logger.info("GooglePlayHelper","Starting setup.");
        try {
            nkiImmResDisk.helper.startSetup(new SetupFinishedListener(this));
        } catch (Exception e) {
            Logger.info("GooglePlayHelper", "Problem setting up in-app billing: " + e);
            final String msg = String.valueOf(e.getMessage());
            Logger.info("GooglePlayHelper", msg);
            activity.runOnGLThread(new SetupErrorTask(this, msg));
        }
    }
}
