/*
 * Builds the login request body as a JSON string. The body holds the library and app versions, the
 * QA or market mode, the API key, the package name, the starting conditions and the current time
 * in seconds. Conditions are collected live unless a JSON string was set beforehand with
 * setInitialCondition.
 */
package com.quatadex.android.api.login;

import android.content.Context;

import com.quatadex.android.api.BodyProvider;
import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.api.policy.VersionInfo;
import com.quatadex.android.common.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceBodyBuilder implements BodyProvider {

    /**
     * When this is null, buildBody collects conditions from the device. Otherwise the set string
     * is parsed as JSON.
     */
    String initialCondition;

    @Override // com.quatadex.android.api.BodyProvider
    public String buildBody(Context context) {
        VersionInfo versionInfo = new VersionInfo(AppInfo.getAppVersion(context), AppInfo.versionName(context));
        JSONObject json = new JSONObject();
        JsonUtils.putString(json, "library_version", versionInfo.getName());
        // Any environment other than Prefs.Mode.QA, including an unset one, is reported as
        // MARKET_MODE.
        JsonUtils.putString(json, "mode", com.quatadex.android.QuataDex.config.environment == com.quatadex.android.Prefs.Mode.QA ? "QA_MODE" : "MARKET_MODE");
        JsonUtils.putString(json, "application_key", com.quatadex.android.QuataDex.config.apiKey);
        JsonUtils.putString(json, "app_platform_id", context.getPackageName());
        JsonUtils.putString(json, "application_version", com.quatadex.android.QuataDex.appInfo.getVersionInfo().getName());
        if (this.initialCondition == null) {
            JsonUtils.putObject(json, "initial_condition", com.quatadex.android.monitor.ConditionManager.collectConditions(context));
        } else {
            try {
                JsonUtils.putObject(json, "initial_condition", new JSONObject(this.initialCondition));
            } catch (JSONException ignored) {
                // A preset string that is not valid JSON is sent as an empty object, so the key is
                // always present.
                JsonUtils.putObject(json, "initial_condition", new JSONObject());
            }
        }
        // The value is truncated to whole seconds by the cast to long.
        JsonUtils.putLong(json, "timestamp", (long) com.quatadex.android.core.Utils.currentTimeSeconds());
        return json.toString();
    }

    public void setInitialCondition(String condition) {
        this.initialCondition = condition;
    }
}
