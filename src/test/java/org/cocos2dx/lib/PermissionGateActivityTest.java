package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionGateActivityTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static PermissionGateActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(PermissionGateActivity.class, launcher).setup().get();
    }

    private static AlertDialog clickPrompt(String expectedMessage) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(expectedMessage, shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return prompt;
    }

    /** The game is started once, through its action, and the gate goes away. */
    private static void assertGameStarted(PermissionGateActivity gate) {
        Intent game = null;
        int starts = 0;
        for (Intent started; (started = shadowOf(gate).getNextStartedActivity()) != null; ) {
            if ("com.demostudio.kick".equals(started.getAction())) {
                game = started;
                starts++;
            }
        }
        assertEquals(1, starts);
        assertTrue(game.hasCategory(Intent.CATEGORY_DEFAULT));
        assertEquals("obveLia.nkiInfiniteBase.nkiModiDerived.MainActivity",
                gate.getPackageManager().resolveActivity(game, 0).activityInfo.name);
        assertTrue(gate.isFinishing());
    }

    @Test
    public void firstStartAsksForStorageThenStartsTheGameAndLaterStartsGoStraightThrough() {
        PermissionGateActivity gate = launch();
        assertNull(shadowOf(gate).getNextStartedActivity());
        clickPrompt(gate.getString(com.demostudio.kick.R.string.first_start_permission_prompt));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(gate).getLastRequestedPermission().requestedPermissions[1]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        gate.onRequestPermissionsResult(PermissionGateActivity.PERMISSION_REQUEST_CODE, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertGameStarted(gate);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        PermissionGateActivity second = launch();
        assertGameStarted(second);
        assertEquals(2, StartInfoHolder.getPreferences().getInt("time", 0));
    }

    @Test
    public void aDenialEarlierShowsTheRetryPromptAndTheGameStillStarts() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        PermissionGateActivity gate = launch();
        clickPrompt(gate.getString(com.demostudio.kick.R.string.first_start_permission_prompt));
        assertNull(shadowOf(gate).getLastRequestedPermission());
        clickPrompt(gate.getString(com.demostudio.kick.R.string.sdk_permission_prompt_two));
        assertEquals(PermissionGateActivity.PERMISSION_REQUEST_CODE, shadowOf(gate).getLastRequestedPermission().requestCode);

        gate.onRequestPermissionsResult(PermissionGateActivity.PERMISSION_REQUEST_CODE, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertGameStarted(gate);
    }
}
