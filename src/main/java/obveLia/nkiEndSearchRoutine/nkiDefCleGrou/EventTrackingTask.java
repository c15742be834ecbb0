/*
 * Sends a one-off event to every enabled tracker, picking the labelled or unlabelled form of each
 * call by whether label is null or empty. Each branch groups Umeng, WelriTix, Kochava and
 * GameAnalytics in one try, then guards the isReyunInit call and Tapjoy separately, so one
 * tracker's failure only skips the calls in its own block.
 */
package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import android.app.Activity;
import android.text.TextUtils;

import com.gameanalytics.sdk.GameAnalytics;
import com.kochava.base.Tracker;
import com.reyun.inter.tracking.sdk.iwYeLw;
import com.tapjoy.Tapjoy;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

/**
 * 无结束事件上传（事件跟踪）。
 */
final class EventTrackingTask implements Runnable {
	final String eventId;
	final String label;
	final Activity activity;

	EventTrackingTask(String eventId, String label, Activity activity) {
		this.eventId = eventId;
		this.label = label;
		this.activity = activity;
	}

	@Override
	public void run() {
		Logger.d("UMMobclickController_event", "eventId :" + eventId + ",label :" + label);

		// TextUtils.isEmpty is true for both null and ""; a label such as "lv3" takes the else
		// branch and reaches Umeng, WelriTix, Kochava and Tapjoy as the label.
		if (TextUtils.isEmpty(label)) {
			try {
				MobclickAgent.onEvent(activity, eventId);

				if (AppInfoUtils.isWelriTixInit) {
					TCAgent.onEvent(activity, eventId);
				}

				if (UMMobclickController.isKochavaInit && Tracker.KRJ_8y1xBxT_E7Oe()) {
					// In this branch label is null or empty, so Kochava receives that as the event
					// data.
					Tracker.sendEvent(eventId, label);
				}
				if (UMMobclickController.isGameAnalyticInit) {
					// GameAnalytics only ever receives eventId; the label is dropped in both
					// branches.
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
				// Tapjoy gets an empty string here rather than a null label.
				Tapjoy.trackEvent("game", eventId, "", "");
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d(UMMobclickController.TAG, e.getMessage());
			}
		} else {
			try {

				MobclickAgent.onEvent(activity, eventId, label);

				if (AppInfoUtils.isWelriTixInit) {
					TCAgent.onEvent(activity, eventId, label);
				}

				if (UMMobclickController.isKochavaInit && Tracker.KRJ_8y1xBxT_E7Oe()) {
					Tracker.sendEvent(eventId, label);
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
				Tapjoy.trackEvent("game", eventId, label, "");
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d(UMMobclickController.TAG, e.getMessage());
			}
		}
	}
}
