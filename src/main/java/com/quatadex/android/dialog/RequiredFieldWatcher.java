package com.quatadex.android.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public class RequiredFieldWatcher implements TextWatcher {

    private EditText nameField;
    private EditText passwordField;
    private Button submitButton;


    public RequiredFieldWatcher(EditText nameField, EditText passwordField, Button submitButton) {
        this.nameField = nameField;
        this.passwordField = passwordField;
        this.submitButton = submitButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean nameHasText = !TextUtils.isEmpty(nameField.getText());
        boolean passwordHasText = !TextUtils.isEmpty(passwordField.getText());
        submitButton.setEnabled(nameHasText && passwordHasText);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
