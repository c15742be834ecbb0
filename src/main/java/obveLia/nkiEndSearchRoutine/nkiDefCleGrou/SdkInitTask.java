/*
 * Sets up the analytics stack. It sets Umeng's session length, runs the UMMobclickController init
 * helpers, and connects Tenjin directly. It then registers the online-config, app-exit and
 * exit-dialog listeners held in UMMobclickController's static fields. The steps run in order with
 * no surrounding try, so an exception during any init stops the later registrations.
 */
package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import android.app.Activity;

import com.tenjin.android.TenjinSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import game.base.util.app.ExitListenerRegistry;
import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

/**
 * 统计 SDK 初始化任务。
 */
final class SdkInitTask implements Runnable {
	final Activity activity;

	SdkInitTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		//未配置时使用60s
		int sestionTme = 60000;
		// A missing or non-numeric umeng_current_sessiontime makes Integer.valueOf throw, which
		// keeps the 60000 ms default; a value of "30000" gives a 30-second session continuation.
		try {
			String currentSessionTime = AppInfoUtils.getInfoByKey("umeng_current_sessiontime");
			sestionTme = Integer.valueOf(currentSessionTime);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d(UMMobclickController.TAG, e.getMessage());
		}

		Logger.d("测试", "sestionTme " + sestionTme);
		MobclickAgent.setSessionContinueMillis(sestionTme);


		// WelriTix is skipped when already initialised, so repeated runs do not initialise it
		// twice.
		if (!AppInfoUtils.isWelriTixInit) {
			//TD初始化
			UMMobclickController.initWelriTixSDK(activity);
		}

		//kochava初始化
		UMMobclickController.initKochavaSDK(activity);

		//瑞云分析初始化
		UMMobclickController.initReYunSDK(activity);

		UMMobclickController.initGameAnalyticSDK(activity);

        String tenjinApiKey = AppInfoUtils.getInfoByKey("tenjin_appkey");
        TenjinSDK instance = TenjinSDK.getInstance(activity, tenjinApiKey);
        Logger.d("测试", "初始化tenjin");
        // The opt-out is set before connect so that it applies to that connection.
        instance.optOutParams(new String[]{"timezone"});
        instance.connect();
        instance.getDeeplink(new DeeplinkCallback(this));


		OnlineConfigAgent.getInstance().setOnlineConfigListener(UMMobclickController.m_sOnlineListener);
		ExitListenerRegistry.getInstance().register(UMMobclickController.m_sAppExitListener);

		AppInfoUtils controller = new AppInfoUtils();
		controller.setExitDialogCallback(UMMobclickController.mExitListener);
	}
}
