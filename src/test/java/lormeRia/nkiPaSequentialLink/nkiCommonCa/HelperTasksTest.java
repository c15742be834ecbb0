package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;

import app.platform.common.AppInfoUtils;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelperTasksTest {
    private Activity activity;

    @Before
    public void startEngine() {
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        AppInfoUtils.crashReportThread = null;
    }

    private static boolean sentToGame(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxHelper")) {
            if (item.msg.equals("sendCustomEventToCpp: " + event)) {
                return true;
            }
        }
        return false;
    }

    private AlertDialog showExitDialog() {
        AppInfoUtils.showExitDialog();
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void exitDialogReportsCancelAndConfirmToTheGame() {
        UMMobclickController.initSdk();
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = showExitDialog();
        assertEquals("Do you want to quit the game?", shadowOf(dialog).getMessage().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertTrue(sentToGame("App_showDialog"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sentToGame("App_cancelExit"));
        assertFalse(sentToGame("App_confirmExit"));
        assertFalse(activity.isFinishing());

        showExitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sentToGame("App_confirmExit"));
        assertEquals(1, ShadowLog.getLogsForTag("MobclickAgent").stream().filter(i -> i.msg.equals("onKillProcess")).count());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingDialogShowsOnceAndIsDismissed() {
        AppInfoUtils.showProgressDialog();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppInfoUtils.showProgressDialog();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        AppInfoUtils.dismissProgressDialog();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void thirdPartyAppStartsWhenInstalledAndToastsOtherwise() {
        final StringBuilder results = new StringBuilder();
        AppInfoUtils.setResultCallback(new ResultCallback2() {
            @Override
            public void onResult(String methodName) {
                results.append(methodName).append(';');
            }
        });
        assertTrue(AppInfoUtils.startThirdPartyApp("start_app_qq"));
        ShadowLooper.idleMainLooper();
        assertEquals("QQ客户端不存在，请安装。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
        AppInfoUtils.startThirdPartyApp("start_app_qq");
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq.activity.SplashActivity", started.getComponent().getClassName());
        assertEquals("start_app_qq;start_app_qq;", results.toString());
        AppInfoUtils.setResultCallback(null);
    }
}
