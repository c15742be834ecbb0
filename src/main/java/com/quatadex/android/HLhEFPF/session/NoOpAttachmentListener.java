/*
 * Default listener that ignores every attachment callback, so LoginResultHandler can call its
 * listener without a null check.
 */
package com.quatadex.android.HLhEFPF.session;

import android.content.Context;

import com.quatadex.android.api.login.LoginResponse;

final class NoOpAttachmentListener implements LoginResultHandler.LoginListener {
    @Override public void onAttachment(Context context, LoginResponse.LoginStatus status) {
        // No op
    }
}
