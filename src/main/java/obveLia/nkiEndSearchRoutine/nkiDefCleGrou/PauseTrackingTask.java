package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import android.app.Activity;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import app.platform.common.AppInfoUtils;

/**
 * 应用暂停追踪。
 */
final class PauseTrackingTask implements Runnable {
	final Activity activity;

	PauseTrackingTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MobclickAgent.onPause(activity);
		// WelriTix is paused only when it was initialised, matching the resume task.
		if (AppInfoUtils.isWelriTixInit) {
			TCAgent.onPause(activity);
		}
	}
}
