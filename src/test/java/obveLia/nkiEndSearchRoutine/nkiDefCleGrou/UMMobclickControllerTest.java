package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.platform.common.AppInfoUtils;

import com.umeng.onlineconfig.OnlineConfigAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UMMobclickControllerTest {
	private Activity activity;

	static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	@Before
	public void startEngineAndSdks() {
		activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
		AppInfoUtils.getInfoByKey("myChannel");
		org.cocos2dx.lib.VddIrmSTV.KRJ_8y1xBxT_E7Oe.h7Hwi("WelritixAppKey", "td-key");
		org.cocos2dx.lib.VddIrmSTV.KRJ_8y1xBxT_E7Oe.h7Hwi("kochavaAppKey", "kochava-key");
		UMMobclickController.initSdk();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void initSdkStartsOnlyTheSdksThatHaveKeys() {
		assertTrue(logged("TCAgent", "init td-key googleplay"));
		assertTrue(logged("Kochava", "configure kochava-key"));
		assertTrue(AppInfoUtils.isWelriTixInit);
		assertFalse(UMMobclickController.isReyunInit);
		assertFalse(UMMobclickController.isGameAnalyticInit);
		assertTrue(logged("MobclickAgent", "setSessionContinueMillis 60000"));
	}

	@Test
	public void eventsAndPagesReachUmengAndTalkingData() {
		UMMobclickController.trackEvent("level_win", "stage3");
		UMMobclickController.trackEvent("level_lose", null);
		UMMobclickController.beginLogPageView("Shop");
		UMMobclickController.endLogPageView("Shop");
		ShadowLooper.idleMainLooper();
		assertTrue(logged("MobclickAgent", "onEvent level_win stage3"));
		assertTrue(logged("TCAgent", "onEvent level_win stage3"));
		assertTrue(logged("Kochava", "sendEvent level_win stage3"));
		assertTrue(logged("MobclickAgent", "onEvent level_lose"));
		assertTrue(logged("TCAgent", "onEvent level_lose"));
		assertTrue(logged("MobclickAgent", "onPageStart Shop"));
		assertTrue(logged("TCAgent", "onPageStart Shop"));
		assertTrue(logged("MobclickAgent", "onPageEnd Shop"));
		assertTrue(logged("TCAgent", "onPageEnd Shop"));
	}

	@Test
	public void onlineConfigReceivedIsWhatTheGameReads() throws Exception {
		assertEquals("", UMMobclickController.getOnlineConfigValue("ad_switch"));
		OnlineConfigAgent.getInstance().receive(new JSONObject("{\"ad_switch\":\"off\"}"));
		assertEquals("off", UMMobclickController.getOnlineConfigValue("ad_switch"));
		assertTrue(logged("Cocos2dxHelper", "sendCustomEventToCpp: onUpdateOnlineConfig"));
	}

	@Test
	public void appExitReachesUmengKillProcess() {
		AppInfoUtils.exitApp();
		assertTrue(logged("MobclickAgent", "onKillProcess"));
	}
}
