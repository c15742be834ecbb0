package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import android.app.Activity;

import com.gameanalytics.sdk.GameAnalytics;
import com.reyun.inter.tracking.sdk.iwYeLw;
import com.tapjoy.Tapjoy;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

/**
 * The SDK calls are guarded separately. A failure in one guarded call does not stop the later
 * ones.
 */
final class EventEndWithLabelTask implements Runnable {
    final Activity activity;
    final String eventId;
    final String label;

    EventEndWithLabelTask(Activity activity, String eventId, String label) {
        this.activity = activity;
        this.eventId = eventId;
        this.label = label;
    }

    @Override
    public void run() {
        // This call and the WelriTix call sit outside any try, so an exception here aborts
        // every later tracker.
        MobclickAgent.onEventEnd(this.activity, this.eventId, this.label);
        if (AppInfoUtils.isWelriTixInit) {
            // WelriTix has no end-with-label call, so the end is sent as an ordinary labelled
            // event, the same as the begin.
            TCAgent.onEvent(this.activity, this.eventId, this.label);
        }
        try {
            if (UMMobclickController.isReyunInit) {
                iwYeLw.VddIrmSTV(this.eventId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(UMMobclickController.TAG, e.getMessage());
        }
        try {
            if (UMMobclickController.isGameAnalyticInit) {
                GameAnalytics.addDesignEventWithEventId(this.eventId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(UMMobclickController.TAG, e.getMessage());
        }
        try {
            // Tapjoy has no init flag here and is always called. Its own failures are caught and
            // logged.
            Tapjoy.trackEvent("game", this.eventId, this.label, "");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(UMMobclickController.TAG, e.getMessage());
        }
    }
}
