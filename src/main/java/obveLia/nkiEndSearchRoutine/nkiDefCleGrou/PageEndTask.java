/*
 * Ends page tracking for pageName in Umeng and, when initialised, WelriTix. It can also log
 * process memory, then reports the page name as a plain event to the isReyunInit-guarded tracker
 * and to Tapjoy.
 */
package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import android.app.Activity;

import com.reyun.inter.tracking.sdk.iwYeLw;
import com.tapjoy.Tapjoy;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

/**
 * 页面结束上传。
 */
final class PageEndTask implements Runnable {
	final String pageName;
	final Activity activity;

	PageEndTask(String pageName, Activity activity) {
		this.pageName = pageName;
		this.activity = activity;
	}

	@Override
	public void run() {

		Logger.d("测试", "endLogPageView" + pageName);
		// These calls sit outside any try, so an exception here ends run before the memory log and
		// the later trackers.
		MobclickAgent.onPageEnd(pageName);
		if (AppInfoUtils.isWelriTixInit) {
			TCAgent.onPageEnd(activity, pageName);
		}


		String isShowMemoryStr = AppInfoUtils.getInfoByKey("isShowMemory");
		// Only the exact string "true" turns on memory logging; "True" or a missing key (null)
		// does not.
		if ("true".equals(isShowMemoryStr)) {
			AppInfoUtils.logProcessMemory(activity, pageName, "closed");
		}

		try {
			if (UMMobclickController.isReyunInit) {
				iwYeLw.VddIrmSTV(pageName);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d(UMMobclickController.TAG, e.getMessage());
		}

		try {
			Tapjoy.trackEvent("game", pageName, "", "");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d(UMMobclickController.TAG, e.getMessage());
		}
	}
}
