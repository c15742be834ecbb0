/*
 * Starts a timed event. Umeng gets a duration begin, and each other enabled tracker gets a one-off
 * event named after eventId. The trackers are split across three separate try blocks, so a failure
 * in the Umeng group does not stop the isReyunInit-guarded call or Tapjoy.
 */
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
 * 事件开始上传。
 */
final class BeginEventTask implements Runnable {
	final String eventId;
	final Activity activity;

	BeginEventTask(String eventId, Activity activity) {
		this.eventId = eventId;
		this.activity = activity;
	}

	@Override
	public void run() {

		// If the Umeng call throws, the WelriTix, Kochava and GameAnalytics calls after it in this
		// block are skipped.
		try {
			Logger.d("UMMobclickController", "beginEvent eventId :" + eventId);

			// Begins a Umeng duration; WelriTix has no begin call here and gets a prefixed
			// plain event.
			MobclickAgent.onEventBegin(activity, eventId);

			if (AppInfoUtils.isWelriTixInit) {
				TCAgent.onEvent(activity, "beginEvent_" + eventId);
			}

			if (UMMobclickController.isKochavaInit && Tracker.KRJ_8y1xBxT_E7Oe()) {
				// Kochava gets eventId as both the event name and its data.
				Tracker.sendEvent(eventId, eventId);
			}
			if (UMMobclickController.isGameAnalyticInit) {
				GameAnalytics.addDesignEventWithEventId(eventId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d(UMMobclickController.TAG, e.getMessage());
		}


		try {
			if (UMMobclickController.isReyunInit) {
				iwYeLw.VddIrmSTV(eventId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d(UMMobclickController.TAG, e.getMessage());
		}

		try {
			Tapjoy.trackEvent("game", eventId, "", "");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d(UMMobclickController.TAG, e.getMessage());
		}
	}
}
