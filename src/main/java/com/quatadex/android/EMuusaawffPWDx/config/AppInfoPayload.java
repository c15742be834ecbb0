/*
 * Builds the JSON body that identifies the app to the service: API key, version details, run mode
 * and the conditions collected at the time of the call.
 */
package com.quatadex.android.EMuusaawffPWDx.config;

import android.content.Context;

import com.quatadex.android.Prefs;
import com.quatadex.android.QuataDex;
import com.quatadex.android.api.BodyProvider;
import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.api.policy.VersionInfo;
import com.quatadex.android.common.AppInfo;
import com.quatadex.android.monitor.ConditionManager;

import org.json.JSONObject;

public class AppInfoPayload implements BodyProvider {
    @Override
    public String buildBody(Context context) {
        // The VersionInfo sent as library_version is built from the host app's version and name,
        // as AppInfo reads them from the context.
        VersionInfo libraryInfo = new VersionInfo(AppInfo.getAppVersion(context), AppInfo.getAppName(context));
        JSONObject root = new JSONObject();
        JsonUtils.putString(root, "application_key", QuataDex.config.apiKey);
        JsonUtils.putObject(root, "library_version", libraryInfo.toJson());
        JsonUtils.putString(root, "application_version", QuataDex.appInfo.getVersionInfo().getName());
        // Any environment other than Prefs.Mode.QA, including null, is reported as MARKET_MODE.
        JsonUtils.putString(root, "mode", (QuataDex.config.environment == Prefs.Mode.QA ? "QA_MODE" : "MARKET_MODE"));
        JsonUtils.putObject(root, "initial_condition", ConditionManager.collectConditions(context));

        return root.toString();
    }
}
