/*
 * Sends one numeric event to each analytics tracker whose init flag is set; trackEventValue builds
 * this task and runs it on the UI thread. The work is split into three try blocks. An exception in
 * the first block (analytics, WelriTix, Kochava, GameAnalytics) skips the rest of that block, but
 * ReYun and Tapjoy still run.
 */
package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import android.app.Activity;

import com.gameanalytics.sdk.GameAnalytics;
import com.kochava.base.Tracker;
import com.reyun.inter.tracking.sdk.iwYeLw;
import com.tapjoy.Tapjoy;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

/**
 * The value goes to each SDK in the form it takes. For value 5 on "coins", the map is
 * {"coins":"5"}, the WelriTix label is "duration:5", Kochava gets the string "5", and
 * GameAnalytics gets 5.0.
 */
final class EventValueTask implements Runnable {
    final Activity activity;
    final String eventId;
    final int value;

    EventValueTask(String eventId, int value, Activity activity) {
        this.eventId = eventId;
        this.value = value;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            HashMap attributes = new HashMap();
            Logger.log("UMMobclickController", "eventId :" + this.eventId + ",Value :" + this.value);
            // The map's only key is the event id itself, so the value is stored under the event's
            // own name.
            attributes.put(this.eventId, String.valueOf(this.value));
            MobclickAgent.onEventValue(this.activity, this.eventId, attributes, this.value);
            if (AppInfoUtils.isWelriTixInit) {
                TCAgent.onEvent(this.activity, this.eventId, "duration:" + this.value, attributes);
            }
            attributes.clear();
            // Kochava is called only when isKochavaInit is set and the no-argument
            // Tracker.KRJ_8y1xBxT_E7Oe() also returns true.
            if (UMMobclickController.isKochavaInit && Tracker.KRJ_8y1xBxT_E7Oe()) {
                Tracker.KRJ_8y1xBxT_E7Oe(this.eventId, "" + this.value);
            }
            if (UMMobclickController.isGameAnalyticInit) {
                GameAnalytics.addDesignEventWithEventId(this.eventId, (double) this.value);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(UMMobclickController.TAG, e.getMessage());
        }
        try {
            if (UMMobclickController.isReyunInit) {
                // ReYun gets its own map, built the same way, because the shared map was cleared
                // above.
                HashMap<String, Object> hashMapEventProperty = new HashMap<String, Object>();
                Logger.log("UMMobclickController", "eventId :" + this.eventId + ",Value :" + this.value);
                hashMapEventProperty.put(this.eventId, String.valueOf(this.value));
                iwYeLw.h7Hwi(this.eventId, hashMapEventProperty);
            }
        } catch (Exception e2) {
            // Unlike the other two blocks, a ReYun failure is only printed and is not sent to
            // Logger.
            e2.printStackTrace();
        }
        try {
            // Tapjoy has no init flag, so it is called every time. A failure there is caught only
            // by this block.
            Tapjoy.trackEvent("game", this.eventId, "", "", this.value);
        } catch (Exception e3) {
            e3.printStackTrace();
            Logger.log(UMMobclickController.TAG, e3.getMessage());
        }
    }
}
