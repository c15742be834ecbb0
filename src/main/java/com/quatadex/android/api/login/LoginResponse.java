/*
 * Holds the parsed reply to a login call: a status, plus a session key, a bootstrap Policy and
 * test cycles. fromJson fills the last three only when the status is OK. createDefault builds an
 * OK response from default values without any server reply.
 */
package com.quatadex.android.api.login;

import com.quatadex.android.api.policy.Policy;
import com.quatadex.android.common.ResultSink;
import com.quatadex.android.HLhEFPF.session.TestCycle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LoginResponse {
    public Policy bootstrap;
    public String sessionKey;
    public LoginStatus status;
    /**
     * A raw List, filled by TestCycle.listFromJson or left empty by createDefault.
     */
    public List testCycles;

    
    public static enum LoginStatus {
        OK,
        BAD_REQUEST,
        BAD_CREDENTIALS,
        BAD_APPLICATION,
        BAD_MODE,
        BAD_LIBRARY,
        BAD_ENVIRONMENT,
        APPLICATION_INACTIVE,
        TOO_MANY_DEVICES,
        BAD_CONDITION,
        BAD_TIMESTAMP,
        INTERNAL_ERROR,
        UNKNOWN;

        /**
         * The match ignores case, so "bad_mode" yields BAD_MODE. Null, empty or unrecognised text
         * yields UNKNOWN.
         */
        public static LoginStatus fromString(String str) {
            if (str == null) {
                return UNKNOWN;
            }
            LoginStatus[] values = values();
            for (LoginStatus loginStatus : values) {
                if (str.equalsIgnoreCase(loginStatus.name())) {
                    return loginStatus;
                }
            }
            return UNKNOWN;
        }
    }

    public static LoginResponse createDefault() {
        LoginResponse loginResponse = new LoginResponse();
        loginResponse.status = LoginStatus.OK;
        loginResponse.sessionKey = ResultSink.defaultSessionKey();
        loginResponse.bootstrap = Policy.createDefault();
        loginResponse.testCycles = new ArrayList();
        return loginResponse;
    }

    /**
     * For any status other than OK, sessionKey, bootstrap and testCycles stay null. For example,
     * "TOO_MANY_DEVICES" leaves all three null, so callers must check status before reading them.
     */
    public static LoginResponse fromJson(JSONObject json) {
        LoginResponse loginResponse = new LoginResponse();
        // A missing status reads as "", which maps to UNKNOWN.
        loginResponse.status = LoginStatus.fromString(json.optString("status", ""));
        if (loginResponse.status == LoginStatus.OK) {
            // A missing session_key falls back to the same default key that createDefault uses.
            loginResponse.sessionKey = json.optString("session_key", ResultSink.defaultSessionKey());
            loginResponse.bootstrap = Policy.fromJson(json.optJSONObject("bootstrap"));
            loginResponse.testCycles = TestCycle.listFromJson(json.optJSONArray("ut_test_cycles"));
        }
        return loginResponse;
    }

    /**
     * Two responses are equal when all four fields match, with null equal only to null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LoginResponse loginResponse = (LoginResponse) obj;
        if (this.bootstrap == null ? loginResponse.bootstrap != null : !this.bootstrap.equals(loginResponse.bootstrap)) {
            return false;
        }
        if (this.sessionKey == null ? loginResponse.sessionKey != null : !this.sessionKey.equals(loginResponse.sessionKey)) {
            return false;
        }
        if (this.status != loginResponse.status) {
            return false;
        }
        return this.testCycles != null ? this.testCycles.equals(loginResponse.testCycles) : loginResponse.testCycles == null;
    }

    /**
     * Combines the same four fields that equals compares, with factor 31, so equal responses hash
     * alike.
     */
    public int hashCode() {
        return ((((((this.status != null ? this.status.hashCode() : 0) * 31) + (this.sessionKey != null ? this.sessionKey.hashCode() : 0)) * 31) + (this.bootstrap != null ? this.bootstrap.hashCode() : 0)) * 31) + (this.testCycles != null ? this.testCycles.hashCode() : 0);
    }

    public String toString() {
        return "LoginResponse{status=" + this.status + ", sessionKey='" + this.sessionKey + "', bootstrap=" + this.bootstrap + ", testCycles=" + this.testCycles + "}";
    }
}
