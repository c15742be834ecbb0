/*
 * Handles the negative button of the exit dialog built by ExitDialogTask. It dismisses the dialog
 * and, only when a callback is registered, reports cancelExit through
 * AppInfoUtils.exitDialogCallback.
 */
package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import app.platform.common.AppInfoUtils;

import android.content.DialogInterface;

 /**
   * 取消
   */
  class ExitCancelListener implements DialogInterface.OnClickListener {

      ExitCancelListener(ExitDialogTask exitDialogTask) {
      }

      @Override
      public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          if (AppInfoUtils.exitDialogCallback != null) {
              AppInfoUtils.exitDialogCallback.cancelExit();
          }
      }

  }
