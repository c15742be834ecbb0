package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import android.content.DialogInterface;

/**
 * Positive button of the exit dialog: notifies the callback before the app exits, so the callback
 * runs while the app is still alive.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {

        ExitConfirmListener(ExitDialogTask exitDialogTask) {
        }

        @Override
        public void onClick(DialogInterface arg0, int arg1) {
            arg0.dismiss();

            if (GameHelper.exitCallback != null) {
                GameHelper.exitCallback.confirmExit();
            }

            GameHelper.exitApp();
        }

    }
