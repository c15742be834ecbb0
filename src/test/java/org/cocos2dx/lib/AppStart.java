package org.cocos2dx.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): plays the host's part only. Robolectric creates the app from the
 * manifest; this starts the launcher activity, answers a permission request with a grant, follows
 * the activities started, and prints each screen's texts and then the app's log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"org.cocos2dx.lib"})
public class AppStart {

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  | ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void printScreen(Activity activity) {
        StringBuilder out = new StringBuilder("== screen: " + activity.getClass().getName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("  [dialog]\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        System.out.print(out);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int step = 0; intent != null && step < 5; step++) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("== nothing resolves " + intent);
                break;
            }
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("== started " + info.activityInfo.name + " (action " + intent.getAction()
                        + "), which is not in the build yet");
                break;
            }
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            ShadowLooper.idleMainLooper();
            printScreen(activity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            while (dialog instanceof AlertDialog && dialog.isShowing()) {
                System.out.println("== press: " + ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText());
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
                Dialog next = ShadowDialog.getLatestDialog();
                if (next == dialog) {
                    break;
                }
                dialog = next;
                printScreen(activity);
            }
            if (shadowOf(activity).getLastRequestedPermission() != null) {
                String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
                System.out.println("== grant: " + String.join(", ", asked));
                shadowOf(app).grantPermissions(asked);
                int[] granted = new int[asked.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, granted);
                ShadowLooper.idleMainLooper();
            }
            intent = shadowOf(app).getNextStartedActivity();
            // The system's permission screen was answered above.
            while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                intent = shadowOf(app).getNextStartedActivity();
            }
            if (activity.isFinishing()) {
                System.out.println("== finished " + cls.getName());
            }
        }
        System.out.println("== log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("  " + item.tag + ": " + item.msg);
        }
    }
}
