/*
 * Declares the four network calls the library makes: login, identify, passcode reset and message
 * posting. Every call reports failure as ApiException, and UNAVAILABLE provides a variant that
 * fails every call.
 */
package com.quatadex.android.api;

import android.content.Context;

import com.quatadex.android.EMuusaawffPWDx.config.AppInfoPayload;
import com.quatadex.android.EMuusaawffPWDx.config.ConfigResponse;
import com.quatadex.android.EMuusaawffPWDx.email.DeliveryResult;
import com.quatadex.android.api.login.DeviceBodyBuilder;
import com.quatadex.android.api.login.LoginResponse;

import java.io.IOException;

import org.json.JSONObject;

public interface ApiClient {
    public static final String TAG = "QuataDex_API";
    /**
     * A shared client whose every call logs and throws without sending anything, for use when
     * network access is missing.
     */
    public static final ApiClient UNAVAILABLE = new UnavailableApiClient();

    LoginResponse login(Context context, DeviceBodyBuilder deviceBodyBuilder, String user, String password) throws ApiException;

    ConfigResponse identify(Context context, AppInfoPayload appInfoPayload) throws ApiException;

    DeliveryResult resetPasscode(Context context, String target, String email) throws ApiException;

    JSONObject postMessages(Context context, String body, String user, String password) throws ApiException;

    /**
     * Extends IOException, so any handler written for I/O errors also catches API failures.
     */
    public static class ApiException extends IOException {
        public ApiException(Exception cause) {
            super(cause);
        }

        public ApiException(String message) {
            super(message);
        }
    }
}
