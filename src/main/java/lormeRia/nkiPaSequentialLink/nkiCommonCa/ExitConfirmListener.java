/*
 * Handles the positive button of ExitDialogTask's dialog. It dismisses the dialog, reports
 * confirmExit to any registered exitDialogCallback, and then exits the app.
 */
package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import app.platform.common.AppInfoUtils;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

        ExitConfirmListener(ExitDialogTask exitDialogTask) {
        }

        @Override
        public void onClick(DialogInterface arg0, int arg1) {
            arg0.dismiss();

            if (AppInfoUtils.exitDialogCallback != null) {
                AppInfoUtils.exitDialogCallback.confirmExit();
            }

            // This runs whether or not a callback is registered, and only after confirmExit has
            // returned.
            AppInfoUtils.exitApp();
        }

    }
