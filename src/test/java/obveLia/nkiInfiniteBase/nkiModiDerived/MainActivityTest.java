package obveLia.nkiInfiniteBase.nkiModiDerived;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;

import app.platform.common.AppInfoUtils;

import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;

import org.cocos2dx.lib.PermissionGateActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The game activity, started as the app starts it: through the permission gate. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity game;

    private static int logged(String tag, String start) {
        int at = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            at++;
            if (item.tag.equals(tag) && item.msg.startsWith(start)) {
                return at;
            }
        }
        return -1;
    }

    @Before
    public void startThroughTheGate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionGateActivity gate = Robolectric.buildActivity(PermissionGateActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent started = shadowOf(gate).getNextStartedActivity();
        game = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theGameStartsMediationTheLeaderboardClientAndPushAndKeepsItsInstallInfo() throws Exception {
        String mediation = MediationManager.class.getName();
        assertTrue(logged(mediation, "onStarts++Activity") > 0);
        assertTrue(logged(mediation, "onResume++sActivity") > 0);
        assertTrue(MediationManager.adManagers.size() > 0);
        assertTrue(GooglePlayLeaderboard.apiClient != null);
        assertTrue(logged("JPushInterface", "onResume") > 0);
        assertTrue(AppInfoUtils.getPhoneInfo().contains("\"firstInstallTime\":\"" + AppInfoUtils.getInstallInfo().KRJ_8y1xBxT_E7Oe() + "\""));
    }

    @Test
    public void backShowsTheExitDialogAndOkExitsThroughTheRegistry() {
        MainActivity destroyed = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertTrue(!game.isFinishing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(game.isFinishing());
        assertTrue(!destroyed.isFinishing());
    }

    @Test
    public void anActivityResultGoesToTheLeaderboardThenToBilling() {
        game.onActivityResult(nkiImmResDisk.PURCHASE_REQUEST_CODE, Activity.RESULT_OK, new Intent());
        int leaderboard = logged(GooglePlayLeaderboard.TAG, "+++++++onActivityResult++++requestCode:10001");
        int billing = logged("GooglePlayHelper", "onActivityResult(10001");
        assertTrue(leaderboard > 0);
        assertTrue(billing > leaderboard);
    }
}
