package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Shows the notice the server sent ("notice" in the server data) under the app's icon and label,
 * with one button that closes it.
 */
public final class NoticeDialogTask implements Runnable {

    @Override
    public void run() {
        Activity context = (Activity) Cocos2dxActivity.getContext();
        if (context == null || context.isFinishing()) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        int resIdButtonOk = context.getResources().getIdentifier("custom_dialog_button1", "string",
                context.getPackageName());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(pm.getApplicationIcon(context.getApplicationInfo()));
        builder.setTitle(pm.getApplicationLabel(context.getApplicationInfo()));
        builder.setMessage(AppInfoUtils.getServerString("notice"));
        builder.setPositiveButton(resIdButtonOk, null);
        builder.show();
    }
}
