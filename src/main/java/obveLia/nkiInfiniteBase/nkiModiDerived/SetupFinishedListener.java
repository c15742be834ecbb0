/*
 * Callback for billing setup completion that hands the PurchaseResult to SetupResultRunnable on
 * the UI thread of the current Cocos2d-x activity, passing itself so the runnable can reach it.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import com.android.billing.util.PurchaseResult;
import com.android.billing.util.CrashReportThread;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

class SetupFinishedListener implements CrashReportThread.OnIabSetupFinishedListener {
        final SetupBillingTask owner;

        SetupFinishedListener(SetupBillingTask owner) {
            this.owner = owner;
        }

        @Override
        public void onIabSetupFinished(final PurchaseResult result) {
            Logger.d("GooglePlayHelper","Setup finished.");

            // The activity is looked up when the callback fires rather than stored; if none is
            // available the result is dropped after a log line and SetupResultRunnable never runs
            // for this setup.
            Cocos2dxActivity act = (Cocos2dxActivity)Cocos2dxHelper.getActivity();
            if(act == null){
                Logger.v("GooglePlayHelper","onIabSetupFinished sActivity = null");
                return;
            }
            Logger.v("GooglePlayHelper","onIabSetupFinished runOnUiThread");
            // Moves handling of the result onto the UI thread instead of the thread that delivered
            // this callback.
            act.runOnUiThread(
                    new SetupResultRunnable(this, result,act));
        }
    }
