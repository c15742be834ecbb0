package app.platform.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;

import game.base.util.app.ExitListenerRegistry;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.bXYP;
import org.cocos2dx.lib.xkXTCwyxHdsqnbxAJMvU;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInfoUtilsTest {
    private Activity activity;

    @Before
    public void startEngine() {
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void configKeysComeFromTheShippedFileOrResources() {
        assertEquals("googleplay", AppInfoUtils.getInfoByKey("myChannel"));
        assertEquals("Kick", AppInfoUtils.getInfoByKey("app_name", activity.getApplicationContext()));
        assertEquals("", AppInfoUtils.getInfoByKey("no_such_key"));
    }

    @Test
    public void installInfoCountsFirstStartAndUpgrade() {
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        info.versionCode = 3;
        bXYP first = AppInfoUtils.loadInstallInfo();
        assertEquals("0", first.VddIrmSTV());
        assertEquals("0", first.iwYeLw());
        assertEquals("3", first.h7Hwi());
        assertTrue(first.KRJ_8y1xBxT_E7Oe().length() > 0);

        info.versionCode = 4;
        bXYP upgraded = AppInfoUtils.loadInstallInfo();
        assertEquals("1", upgraded.iwYeLw());
        assertEquals("4", upgraded.h7Hwi());
        assertEquals(first.KRJ_8y1xBxT_E7Oe(), upgraded.KRJ_8y1xBxT_E7Oe());

        assertEquals("1", AppInfoUtils.loadInstallInfo().iwYeLw());
    }

    @Test
    public void serverDataIsSavedReadBackAndAnnounced() throws Exception {
        final StringBuilder told = new StringBuilder();
        AppInfoUtils.getListenerList().add(new xkXTCwyxHdsqnbxAJMvU() {
            @Override
            public void h7Hwi(String params) {
                told.append(params);
            }
        });
        AppInfoUtils.saveServerData("{\"notice\":\"hello\",\"types\":[\"a\",\"b\"],\"n\":{\"x\":1}}");
        assertEquals("serverData", told.toString());
        assertEquals("hello", AppInfoUtils.getServerString("notice"));
        assertEquals(2, AppInfoUtils.getServerArray("types").length());
        assertEquals(1, AppInfoUtils.getServerObject("n").getInt("x"));
        assertEquals("", AppInfoUtils.getServerString("missing"));
        assertTrue(activity.getSharedPreferences("myServerData_prefs", 0).getString("serverData", "").contains("hello"));
    }

    @Test
    public void exitAppTellsExitCallbacksAndFinishes() {
        final int[] calls = {0};
        ExitListenerRegistry.getInstance().register(new ExitListenerRegistry.AppExitCallback() {
            @Override
            public void onAppExit() {
                calls[0]++;
            }
        });
        AppInfoUtils.exitApp();
        assertEquals(1, calls[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deviceIdJsonFallsBackWhenPhoneStateIsDenied() throws Exception {
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        JSONObject ids = new JSONObject(AppInfoUtils.getDeviceIdJson());
        assertTrue(ids.getString("device_id").length() > 0);
    }
}
