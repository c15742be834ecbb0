package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import android.content.DialogInterface;

/**
 * Closes the permission prompt.
 */
final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
