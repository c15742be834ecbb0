/*
 * Sends each API call as a JSON body posted to a fixed path, or to a caller-given path for the
 * passcode reset, and parses the reply into a typed result. All public calls pass through
 * request(), which builds the body from a BodyProvider, logs it, posts it with a new UploadClient
 * and logs the reply. Only one instance is created, and callers reach it through getInstance().
 */
package com.quatadex.android.api;

import android.content.Context;
import android.util.Log;

import com.quatadex.android.EMuusaawffPWDx.config.AppInfoPayload;
import com.quatadex.android.EMuusaawffPWDx.config.ConfigResponse;
import com.quatadex.android.EMuusaawffPWDx.email.DeliveryResult;
import com.quatadex.android.EMuusaawffPWDx.email.EmailPayload;
import com.quatadex.android.api.login.DeviceBodyBuilder;
import com.quatadex.android.api.login.LoginResponse;
import com.quatadex.android.core.UploadClient;
import com.quatadex.android.logging.Logger;
import com.quatadex.android.report.StaticTextProvider;

import java.io.IOException;

import org.json.JSONObject;

public class ApiClientImpl implements ApiClient {
    /**
     * All three log helpers check this flag first. While it is false, bodies, responses and stack
     * traces are never written.
     */
    private static boolean debugLogging = false;
    private static ApiClientImpl instance=null;

    /**
     * Builds the body before anything is sent, so a provider that fails does so before any network
     * use. A new UploadClient is created for each call, and an IOException from it is logged and
     * then wrapped in ApiException.
     */
    JSONObject request(Context context, String path, BodyProvider bodyProvider, String user, String password) throws ApiException {
        try {
            String buildBody = bodyProvider.buildBody(context);
            logRequest(path, buildBody);
            JSONObject post = new UploadClient().post(path, buildBody, user, password);
            // String.valueOf turns a null reply into the text "null", so logging never throws on
            // it.
            logResponse(path, String.valueOf(post));
            return post;
        } catch (IOException e) {
            logException(path, e);
            throw new ApiException(e);
        }
    }

    private void logException(String path, Exception exc) {
        if (debugLogging) {
            Logger.info("QuataDex_API", "Exception from: " + path);
            Logger.info("QuataDex_API", Log.getStackTraceString(exc));
        }
    }

    private void logRequest(String path, String body) {
        if (debugLogging) {
            Logger.info("QuataDex_API", "Request to: " + path);
            Logger.info("QuataDex_API", "With body:");
            Logger.info("QuataDex_API", body);
        }
    }

    private void logResponse(String path, String response) {
        if (debugLogging) {
            Logger.info("QuataDex_API", "Return from: " + path);
            Logger.info("QuataDex_API", "With response:");
            Logger.info("QuataDex_API", response);
        }
    }

    /**
     * Creates the instance on first use and returns that same instance on every later call.
     */
    public static ApiClientImpl getInstance() {
        if (instance == null) {
            instance = new ApiClientImpl();
        }
        return instance;
    }

    private ApiClientImpl() {
    }

    @Override 
    public LoginResponse login(Context context, DeviceBodyBuilder deviceBodyBuilder, String user, String password) throws ApiException {
        return LoginResponse.fromJson(request(context, "/bug.php?ac=login", deviceBodyBuilder, user, password));
    }

    @Override 
    public ConfigResponse identify(Context context, AppInfoPayload appInfoPayload) throws ApiException {
        // Identify sends no user or password; null is passed for both credentials.
        return ConfigResponse.fromJson(request(context, "/bug.php?ac=identify", appInfoPayload, null, null));
    }

    @Override 
    public DeliveryResult resetPasscode(Context context, String target, String email) throws ApiException {
        // Unlike the other calls, the path here comes from the caller as target, and the body is
        // built from the email alone.
        return DeliveryResult.fromJson(request(context, target, new EmailPayload(email), null, null));
    }

    @Override 
    public JSONObject postMessages(Context context, String body, String user, String password) throws ApiException {
        // Returns the raw reply unparsed, and the caller's body text is sent unchanged.
        return request(context, "/bug.php?ac=messages", new StaticTextProvider(body), user, password);
    }
}
