package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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
