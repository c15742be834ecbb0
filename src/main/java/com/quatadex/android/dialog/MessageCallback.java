package com.quatadex.android.dialog;

public interface MessageCallback {

    /**
     * Shared no-op instance to use in place of null.
     */
    MessageCallback NO_OP = new EmptyMessageCallback();

    void showMessage(CharSequence message, CharSequence details);
}
