/*
 * Carries a login result to LoginResultHandler.handleResult when run. LoginResultHandler posts it
 * to its Handler, so the result is applied on that Handler's thread rather than on the login
 * thread.
 */
package com.quatadex.android.HLhEFPF.session;

import android.content.Context;

import com.quatadex.android.api.login.LoginResponse;

class ApplyResultRunnable implements Runnable {
    final LoginResultHandler loginView;
    final Context context;
    final LoginResponse result;

    ApplyResultRunnable(LoginResultHandler view, Context context, LoginResponse result) {
        this.loginView = view;
        this.context = context;
        this.result = result;
    }

    @Override public void run() {
        loginView.handleResult(context, result);
    }
}
