package com.quatadex.android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatadex.android.ResourceIds;
import com.quatadex.android.api.login.LoginResponse;

/**
 * The sign-in form of the login dialogs: e-mail and passcode, a button enabled once both are filled,
 * and the outcome of the last try.
 */
public class LoginDialogPasswordAuthView extends LinearLayout implements View.OnClickListener {
    private static final String NAME_KEY = "name";
    private EditText nameField;
    private EditText passwordField;
    private TextView statusView;
    private MessageCallback dialog = MessageCallback.NO_OP;

    public LoginDialogPasswordAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, ResourceIds.LayoutIds.passwordForm, this);
        nameField = (EditText) findViewById(ResourceIds.Ids.nameField);
        passwordField = (EditText) findViewById(ResourceIds.Ids.passwordField);
        statusView = (TextView) findViewById(ResourceIds.Ids.statusText);
        Button signInButton = (Button) findViewById(ResourceIds.Ids.signInButton);
        RequiredFieldWatcher watcher = new RequiredFieldWatcher(nameField, passwordField, signInButton);
        nameField.addTextChangedListener(watcher);
        passwordField.addTextChangedListener(watcher);
        signInButton.setEnabled(false);
        signInButton.setOnClickListener(this);
    }

    public void setDialog(MessageCallback dialog) {
        this.dialog = dialog;
    }

    public void setStatus(LoginResponse.LoginStatus status) {
        statusView.setText(status == LoginResponse.LoginStatus.OK ? ""
                : getContext().getString(ResourceIds.Strings.loginFailed, status.name()));
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putString(NAME_KEY, nameField.getText().toString());
        return state;
    }

    public void restoreState(Bundle state) {
        if (state.containsKey(NAME_KEY)) {
            nameField.setText(state.getString(NAME_KEY));
        }
    }

    @Override
    public void onClick(View view) {
        statusView.setText("");
        dialog.showMessage(nameField.getText().toString(), passwordField.getText().toString());
    }
}
