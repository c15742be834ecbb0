/*
 * Stands in for the real client when the app lacks internet permission. Every call logs a short
 * label and the missing permission, then throws ApiException with the same message, so no request
 * is ever attempted. Callers therefore see an ordinary API failure and can handle it like any
 * other network error.
 */
package com.quatadex.android.api;

import android.content.Context;

import com.quatadex.android.EMuusaawffPWDx.config.AppInfoPayload;
import com.quatadex.android.EMuusaawffPWDx.config.ConfigResponse;
import com.quatadex.android.EMuusaawffPWDx.email.DeliveryResult;
import com.quatadex.android.api.login.DeviceBodyBuilder;
import com.quatadex.android.api.login.LoginResponse;
import com.quatadex.android.logging.Logger;

import org.json.JSONObject;

final class UnavailableApiClient implements ApiClient {
    /**
     * The target is only a label for the log line and is never used as a request path.
     */
    void logMissingPermission(String target) {
        Logger.info(TAG, "Can't run target: " + target);
        Logger.info(TAG, "Missing android.permission.INTERNET permission");
    }

    /**
     * Each override returns nothing. It logs, then throws unconditionally.
     */
    @Override // com.quatadex.android.api.ApiClient
    public LoginResponse login(Context context, DeviceBodyBuilder deviceBodyBuilder, String user, String password) throws ApiException {
        logMissingPermission("device/login");
        throw new ApiException("Missing android.permission.INTERNET permission");
    }

    @Override // com.quatadex.android.api.ApiClient
    public ConfigResponse identify(Context context, AppInfoPayload appInfoPayload) throws ApiException {
        logMissingPermission("device/identify");
        throw new ApiException("Missing android.permission.INTERNET permission");
    }

    @Override // com.quatadex.android.api.ApiClient
    public DeliveryResult resetPasscode(Context context, String target, String email) throws ApiException {
        logMissingPermission("resetpasscode");
        throw new ApiException("Missing android.permission.INTERNET permission");
    }

    @Override // com.quatadex.android.api.ApiClient
    public JSONObject postMessages(Context context, String body, String user, String password) throws ApiException {
        logMissingPermission("device/messages");
        throw new ApiException("Missing android.permission.INTERNET permission");
    }
}
