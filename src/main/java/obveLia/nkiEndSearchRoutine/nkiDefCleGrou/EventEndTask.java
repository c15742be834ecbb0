package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import android.app.Activity;

import com.gameanalytics.sdk.GameAnalytics;
import com.kochava.base.Tracker;
import com.reyun.inter.tracking.sdk.iwYeLw;
import com.tapjoy.Tapjoy;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

/**
 * The first block shares one try: if the analytics or WelriTix call throws, Kochava and
 * GameAnalytics are skipped for this event. ReYun and Tapjoy still run.
 */
final class EventEndTask implements Runnable {
    final Activity activity;
    final String eventId;

    EventEndTask(String eventId, Activity activity) {
        this.eventId = eventId;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Logger.log("UMMobclickController", "endEvent eventId :" + this.eventId);
            MobclickAgent.onEventEnd(this.activity, this.eventId);
            if (AppInfoUtils.isWelriTixInit) {
                // The prefix keeps the end apart from the begin in WelriTix, e.g. "level1"
                // becomes "endEvent_level1".
                TCAgent.onEvent(this.activity, "endEvent_" + this.eventId);
            }
            // Sent only when our own init flag is set and the tracker also reports itself ready.
            if (UMMobclickController.isKochavaInit && Tracker.KRJ_8y1xBxT_E7Oe()) {
                Tracker.KRJ_8y1xBxT_E7Oe(this.eventId, this.eventId);
            }
            if (UMMobclickController.isGameAnalyticInit) {
                GameAnalytics.addDesignEventWithEventId(this.eventId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(UMMobclickController.TAG, e.getMessage());
        }
        try {
            if (UMMobclickController.isReyunInit) {
                iwYeLw.VddIrmSTV(this.eventId);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            Logger.log(UMMobclickController.TAG, e2.getMessage());
        }
        try {
            Tapjoy.trackEvent("game", this.eventId, "", "");
        } catch (Exception e3) {
            e3.printStackTrace();
            Logger.log(UMMobclickController.TAG, e3.getMessage());
        }
    }
}
