/*
 * Decides what the user sees once a config response arrives. With NONE permission an exit prompt
 * is shown. Otherwise a notification is shown, followed either by the report dialog or, when a
 * username is stored, by a login attempt whose outcome picks between that dialog and a welcome
 * message. DialogCallback carries the presenter and response through the login callback, so the
 * same response is shown on failure.
 */
package com.quatadex.android.monitor;

import android.content.Context;

import com.quatadex.android.QuataDex;
import com.quatadex.android.EMuusaawffPWDx.config.ConfigResponse;
import com.quatadex.android.api.login.LoginResponse;
import com.quatadex.android.api.policy.PermissionLevel;
import com.quatadex.android.auth.AuthStorage;
import com.quatadex.android.core.ShakeDetector;
import com.quatadex.android.dialog.DialogLauncher;
import com.quatadex.android.dialog.ExitDialog;
import com.quatadex.android.dialog.WelcomeDialog;
import com.quatadex.android.HLhEFPF.session.LoginResultHandler;
import com.quatadex.android.notification.NotificationHelper;

public class DialogPresenter implements ReportHandler.ConfigListener {

    @Override
    public void onResult(Context context, ConfigResponse response) {
        final PermissionLevel level = response.getBootstrap().permissions;
        if(level == PermissionLevel.NONE) {
            showPrompt(context);
        }
        else {
            showNotification(context,response);
            String username = AuthStorage.getInstance(context).getUsername();
            // An empty stored username means there is no account to retry, so the dialog is shown
            // directly.
            if (username.length() == 0) {
                showDialog(context,response);
            } else {
                // Stored credentials: try to log in again before falling back to the dialog
                final LoginResultHandler loginManager = new LoginResultHandler(context, QuataDex.instance);
                loginManager.setAttachmentHandler( new DialogCallback(this, response, username));
                loginManager.login(username, AuthStorage.getInstance(context).getPassword());
            }
        }
    }

    void showPrompt(Context context) {
        new ExitDialog(context).show2();
    }

    void showDialog(Context context, ConfigResponse report) {
        new DialogLauncher().show(context,report);
    }


    private void showNotification(Context context, ConfigResponse response) {
        NotificationHelper.getInstance(context).showReport(response);
        NotificationHelper.getInstance(context).show();
    }

    /**
     * The token field receives the stored username, which on success is also the key passed to
     * dismiss the notification.
     */
    static class DialogCallback implements LoginResultHandler.LoginListener {

        private DialogPresenter presenter;
        private ConfigResponse request;
        private String token;

        public DialogCallback(DialogPresenter presenter, ConfigResponse request, String token) {
            this.presenter = presenter;
            this.request = request;
            this.token = token;
        }

        @Override
        public void onAttachment(Context context, LoginResponse.LoginStatus status) {
            // Any status other than OK falls back to the dialog. On OK the notification is
            // dismissed before the welcome dialog and shake detection are turned on.
            if(status != LoginResponse.LoginStatus.OK) {
                presenter.showDialog(context,request);
            } else {
                NotificationHelper.getInstance(context).dismiss(token);
                new WelcomeDialog(context).show(request.getMessage());
                ShakeDetector.getInstance(context).enable();
            }
        }
    }




}
