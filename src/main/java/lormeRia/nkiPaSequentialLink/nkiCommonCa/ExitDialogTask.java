/*
 * Builds and shows a non-cancelable exit confirmation dialog on the current Cocos2dxActivity. The
 * title and icon are the app's own label and icon, and the message and button texts are looked up
 * from string resources by name. The negative and positive buttons go to ExitCancelListener and
 * ExitConfirmListener, which report through AppInfoUtils.exitDialogCallback. This task itself
 * calls showDialog on that callback once the dialog is shown.
 */
package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import app.platform.common.AppInfoUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * @desc 显示退出对话框任务
 */
public final class ExitDialogTask implements Runnable {
    public ExitDialogTask() {
    }

    @Override
    public void run() {
        Activity context = (Activity) Cocos2dxActivity.getContext();
        PackageManager pm = context.getPackageManager();
        Resources res = context.getResources();
        String packageName = context.getPackageName();
        // getIdentifier returns 0 when no resource has the given name, so these three strings must
        // be defined in the app's package.
        int resIdTitle =
                res.getIdentifier("custom_dialog_title", "string",
                        packageName);
        int resIdButtonCancel =
                res.getIdentifier("custom_dialog_button2", "string",
                        packageName);
        int resIdButtonOk =
                res.getIdentifier("custom_dialog_button1", "string",
                        packageName);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(pm.getApplicationIcon(context.getApplicationInfo()));
        builder.setTitle(pm.getApplicationLabel(context
                .getApplicationInfo()));
        builder.setMessage(resIdTitle);
        // Because it is not cancelable, back or an outside touch cannot close it; the user has to
        // choose one of the two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton(resIdButtonCancel,
                new ExitCancelListener(ExitDialogTask.this));
        builder.setPositiveButton(resIdButtonOk,
                new ExitConfirmListener(ExitDialogTask.this));

        // 弹框宽度取屏幕宽度的 5/6
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        AlertDialog alertDialog = builder.create();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        // The width is five sixths of the screen width, using integer division. For example, a
        // 1080-pixel screen gives 1080 * 5 / 6 = 900, and a 1000-pixel screen gives 833. The
        // height wraps the content.
        params.width = width * 5 / 6;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);

        // 如果当前Activity已关闭，对话框不再显示
        if (!context.isFinishing()) {
            Logger.info("ApplicationInfo", "Activity is Finishing :"+context.isFinishing());
            alertDialog.show();

            if (AppInfoUtils.exitDialogCallback != null) {
                AppInfoUtils.exitDialogCallback.showDialog();
            }
        } else {
            Logger.info("ApplicationInfo", "Activity is Finishing :"+context.isFinishing());
        }
    }
}
