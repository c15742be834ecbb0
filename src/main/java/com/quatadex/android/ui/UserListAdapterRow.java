package com.quatadex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quatadex.android.common.User;

/**
 * A row of the tester list: the tester's sign-in name.
 */
public class UserListAdapterRow extends TextView {

    public UserListAdapterRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUser(User user) {
        setText(user.getName());
    }
}
