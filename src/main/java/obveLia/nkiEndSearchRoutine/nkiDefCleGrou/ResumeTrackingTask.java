/*
 * Resumes session tracking in Umeng and, if initialised, WelriTix, then sets the shared
 * UMMobclickController.isActive flag to true.
 */
package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import android.app.Activity;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import app.platform.common.AppInfoUtils;

/**
 * 应用恢复追踪。
 */
final class ResumeTrackingTask  implements Runnable {
	final Activity activity;

	ResumeTrackingTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MobclickAgent.onResume(activity);
		if (AppInfoUtils.isWelriTixInit) {
			TCAgent.onResume(activity);
		}
		// This task only sets the flag and never clears it.
		if(UMMobclickController.isActive==false) {
		    UMMobclickController.isActive=true;
        }
	}
}
