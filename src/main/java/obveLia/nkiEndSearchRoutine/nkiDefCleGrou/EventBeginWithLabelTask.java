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
 * Mirrors EventEndWithLabelTask: begin and end send the same WelriTix, ReYun, GameAnalytics and
 * Tapjoy records, so only the first analytics call tells them apart.
 */
final class EventBeginWithLabelTask implements Runnable {
    final Activity activity;
    final String eventId;
    final String label;

    EventBeginWithLabelTask(Activity activity, String eventId, String label) {
        this.activity = activity;
        this.eventId = eventId;
        this.label = label;
    }

    @Override
    public void run() {
        // Not inside a try; an exception here or in the WelriTix call stops the remaining
        // trackers.
        MobclickAgent.onEventBegin(this.activity, this.eventId, this.label);
        if (AppInfoUtils.isWelriTixInit) {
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
            Tapjoy.trackEvent("game", this.eventId, this.label, "");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(UMMobclickController.TAG, e.getMessage());
        }
    }
}
