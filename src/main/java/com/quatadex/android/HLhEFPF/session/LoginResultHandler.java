/*
 * Reacts to a login result on the thread that created it. onResult runs on the login thread and
 * posts an ApplyResultRunnable to a Handler, which then calls handleResult. An OK result has its
 * permissions checked and shows the session notification and any update offer. Every result, OK or
 * not, is passed to the attachment listener with its status.
 */
package com.quatadex.android.HLhEFPF.session;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quatadex.android.ResourceIds.Strings;
import com.quatadex.android.api.policy.PermissionLevel;
import com.quatadex.android.api.policy.UpdateInfo;
import com.quatadex.android.api.login.LoginResponse;
import com.quatadex.android.monitor.ReportHandler;
import com.quatadex.android.notification.NotificationHelper;

public class LoginResultHandler extends LoginWorker {
    public interface LoginListener {
        LoginListener DEFAULT = new NoOpAttachmentListener();

        void onAttachment(Context context, LoginResponse.LoginStatus status);
    }

    LoginListener attachmentHandler = LoginListener.DEFAULT;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs
     * this object, and that thread must have a looper.
     */
    private Handler handler = new Handler();

    public LoginResultHandler(Context parent, ReportHandler client) {
        super(parent, client);
    }

    private void showNotification() {
        NotificationHelper.getInstance(context).setUsername(username);
        NotificationHelper.getInstance(context).show();
    }

    private void showToastAndExit() {
        Toast.makeText(context, Strings.accessDenied, Toast.LENGTH_SHORT)
                .show();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    void handleResult(Context context, LoginResponse result) {
        if (result.status == LoginResponse.LoginStatus.OK) {
            handleStatus(result);
        }
        handleAttachment(context, result);
    }

    void handleUpdate(LoginResponse result) {
        UpdateInfo update = result.bootstrap.getUpdate();
        // Only updates carrying a link are announced, both as a notification and as a toast naming
        // the current version.
        if (update.hasLink()) {
            NotificationHelper.getInstance(context).showUpdate(update);
            String text = context.getString(Strings.updateAvailable,
                    update.currentVersion.getName());

            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    void onResult(Context context, LoginResponse result) {
        super.onResult(context, result);
        handler.post(new ApplyResultRunnable(this, context, result));
    }

    void handleAttachment(Context context, LoginResponse result) {
        attachmentHandler.onAttachment(context, result.status);
    }

    void handleStatus(LoginResponse result) {
        // A permission level of NONE shows an access-denied toast and kills the app's own process.
        if (result.bootstrap.permissions == PermissionLevel.NONE) {
            showToastAndExit();
        }
        showNotification();
        handleUpdate(result);
    }

    public void setAttachmentHandler(LoginListener attachmentHandler) {
        // A null listener is ignored, keeping the previous one, which at first is the no-op
        // default.
        if (attachmentHandler != null) {
            this.attachmentHandler = attachmentHandler;
        }
    }
}
