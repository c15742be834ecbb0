package com.quatadex.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import android.widget.TextView;

import com.quatadex.android.api.policy.VersionInfo;
import com.quatadex.android.EMuusaawffPWDx.config.ConfigResponse;
import com.quatadex.android.HLhEFPF.session.LoginResultHandler;
import com.quatadex.android.QuataDex;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.api.login.LoginResponse;
import com.quatadex.android.common.User;
import com.quatadex.android.notification.NotificationHelper;

/**
 * Blocking overlay: it cannot be dismissed by tapping outside and only closes after a successful
 * login or on back when the session holds an error.
 */
@SuppressLint("ViewConstructor")
public class ErrorDialog extends PopupOverlay implements LoginResultHandler.LoginListener, MessageCallback {

    protected CharSequence messageText;
    protected CharSequence detailText;
    private TextView textView;

    private VersionInfo stats;
    private LoginResultHandler presenter;
    protected ConfigResponse model;
    private WelcomeDialog welcomeDialog;

    public ErrorDialog(Context context, int layoutId) {
        super(context, layoutId);
        stats = QuataDex.appInfo.getVersionInfo();
        setDismissable(false);
        presenter = new LoginResultHandler(context, QuataDex.instance);
        welcomeDialog = new WelcomeDialog(context);
    }

    @Override
    public void handleBack() {
        if (!TextUtils.isEmpty(QuataDex.instance.getSession().getSink().getError())) {
            dismiss();
        } else {
            Process.killProcess(Process.myPid());
            NotificationHelper.getInstance(getContext()).onDialogShown();
        }
    }

    @Override
    public void show2() {
        super.show2();
        NotificationHelper.getInstance(getContext()).onDialogShown();
        textView = (TextView) findViewById(ResourceIds.Ids.summaryId);
        if (textView != null) {
            String summary = getContext().getString(ResourceIds.Strings.summaryFormat,
                    stats.getName(), stats.getNumber());
            textView.setText(summary);
        }
    }

    @Override
    public void onAttachment(Context context, LoginResponse.LoginStatus status) {
        // Only an OK status closes the dialog; any other status leaves it open.
        if (status == LoginResponse.LoginStatus.OK) {
            dismiss();
        }
    }

    public void setModel(ConfigResponse model) {
        this.model = model;
    }

    /**
     * Signs in as a tester the server listed for this device, with the hash it gave for them.
     */
    void selectUser(User user) {
        showMessage(user.getName(), user.getHash());
    }

    void showError(Exception error) {
        showMessage(error.getMessage(), null);
    }

    @Override
    public void showMessage(CharSequence message, CharSequence details) {
        messageText = message;
        detailText = details;
        presenter.setAttachmentHandler(this);
        // String.valueOf turns a null detail into the text "null".
        presenter.login(String.valueOf(message), String.valueOf(details));
    }

    @Override
    public void dismiss() {
        NotificationHelper.getInstance(getContext()).clearCounter();
        NotificationHelper.getInstance(getContext()).cancelAll();
        NotificationHelper.getInstance(getContext()).reset();
        super.dismiss();
        // Uses model, which setModel must have set before any dismiss, including the relayout
        // path.
        welcomeDialog.show(model.getMessage());
    }
}
