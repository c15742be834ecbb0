/*
 * Performs a login off the calling thread. login stores the credentials in fields and starts a
 * minimum-priority thread that runs this object. That thread asks the ReportHandler to log in and
 * passes the response to onResult. onResult does nothing here; it is the hook subclasses override,
 * and it runs on the login thread.
 */
package com.quatadex.android.HLhEFPF.session;

import android.content.Context;

import com.quatadex.android.api.login.LoginResponse;
import com.quatadex.android.monitor.ReportHandler;
import com.quatadex.android.logging.Logger;

public class LoginWorker implements Runnable {
    private static final String tag = LoginWorker.class.getSimpleName();

    protected String username;
    private String password;

    private ReportHandler loginClient;
    protected Context context;

    public LoginWorker(Context context, ReportHandler client) {
        this.context = context;
        this.loginClient = client;
    }

    void onResult(Context context, LoginResponse result) {
    }

    public void login(String username, String password) {
        Logger.verbose(tag, "Logging in as " + username);
        this.username = username;
        this.password = password;
        Thread loginProcess = new Thread(this);
        loginProcess.setName("QuataDexLogin");
        loginProcess.setPriority(Thread.MIN_PRIORITY);
        loginProcess.start();
    }

    @Override
    public void run() {
        LoginResponse result = loginClient.login(context, username, password);
        onResult(context, result);
    }
}
