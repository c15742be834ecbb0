package com.quatadex.android.dialog;

/**
 * Null-object callback that drops every message, used as MessageCallback.NO_OP.
 */
final class EmptyMessageCallback implements MessageCallback {

    @Override
    public void showMessage(CharSequence message, CharSequence details) {}
}
