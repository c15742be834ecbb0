package com.quatadex.android.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.quatadex.android.ResourceIds;
import com.quatadex.android.api.policy.ContentDigest;

/**
 * Shows the server's message to testers: a new message (by its hash) once, and keeps it for the
 * splash dialog's message link.
 */
public class WelcomeDialog extends ButtonDialog implements View.OnClickListener {
    private static final String PREFS = "QuataDexSplash";
    private static final String MESSAGE_KEY = "QuataDexSplashMessage";
    private static final String HASH_KEY = "QuataDexMessageHash";

    public WelcomeDialog(Context context) {
        super(context);
    }

    public void show(ContentDigest message) {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(message.content) || message.hash.equals(prefs.getString(HASH_KEY, null))) {
            return;
        }
        prefs.edit().putString(MESSAGE_KEY, message.content).putString(HASH_KEY, message.hash).apply();
        show(message.content);
    }

    public void show(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        setTitle(ResourceIds.Strings.welcomeTitle);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        setPositiveButton(ResourceIds.Strings.ok, this);
        show2();
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
