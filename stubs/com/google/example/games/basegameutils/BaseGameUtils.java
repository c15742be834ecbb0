// Stand-in for the Play Games samples' BaseGameUtils: plain alert dialogs.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class BaseGameUtils {

    public static Dialog makeSimpleDialog(Activity activity, String text) {
        return new AlertDialog.Builder(activity).setMessage(text).setNeutralButton(android.R.string.ok, null).create();
    }

    public static void showActivityResultError(Activity activity, int requestCode, int actResp, int errorDescription) {
        makeSimpleDialog(activity, activity.getString(errorDescription)).show();
    }
}
