package com.quatadex.android.HLhEFPF.session;

import android.content.Context;

import com.quatadex.android.api.login.LoginResponse;
import com.quatadex.android.api.policy.LoggingConfig;
import com.quatadex.android.common.ResultSink;

/**
 * The SDK's session on the device: the sign-in's answer (policy and test cycles), the session info
 * and the packet store, which sits under the session key.
 */
public class Session {

    private LoginResponse login;
    private final ResultSink sink;
    private final SessionStorage storage;

    public Session(Context context, LoginResponse login) {
        this.login = login;
        this.sink = new ResultSink(login.sessionKey);
        this.storage = SessionStorage.createSession(context, sink);
        storage.saveState(sink);
    }

    /**
     * A sign-in gives the session its key; the stored packets move under it and go out with it.
     */
    public void update(LoginResponse response) {
        login = response;
        sink.setKey(response.sessionKey);
        sink.setError(null);
        storage.updateSessionKey(sink);
        storage.saveState(sink);
    }

    public LoggingConfig getLoggingConfig() {
        return login.bootstrap.getConfiguration();
    }

    public ResultSink getSink() {
        return sink;
    }

    public SessionStorage getStorage() {
        return storage;
    }

    public void shutdown() {
        storage.uploadAllPackets();
    }
}
