package com.quatadex.android.dialog;

import android.content.Context;

import com.quatadex.android.EMuusaawffPWDx.config.ConfigResponse;

public class DialogLauncher {

    public void show(Context context, ConfigResponse model) {

        ErrorDialog dialog;

        if (model.getUsers().isEmpty()) {
            dialog = new ForgotPasswordDialog(context);
        } else {
            dialog = new UserSelectDialog(context);
        }

        dialog.setModel(model);
        dialog.show2();
    }

}
