package com.quatadex.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.quatadex.android.ResourceIds;
import com.quatadex.android.api.login.LoginResponse.LoginStatus;

@SuppressLint("ViewConstructor")
public class LoginDialog extends ErrorDialog {
    private LoginDialogPasswordAuthView passwordAuthView;

    public LoginDialog(Context context) {
        this(context, ResourceIds.LayoutIds.loginDialog);
    }

    protected LoginDialog(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void show2() {
        super.show2();
        // The auth view exists only after super.show2() inflates the layout, so onAttachment(),
        // onRestoreState() and createState() must run after show2().
        passwordAuthView = (LoginDialogPasswordAuthView) findViewById(ResourceIds.Ids.passwordAuthView);
        passwordAuthView.setDialog(this);
    }

    @Override
    public void onAttachment(Context context, LoginStatus status) {
        super.onAttachment(context, status);
        passwordAuthView.setStatus(status);
    }

    @Override
    protected void onRestoreState(Bundle state) {
        passwordAuthView.restoreState(state);
    }

    @Override
    protected Bundle createState() {
        return passwordAuthView.saveState();
    }
}
