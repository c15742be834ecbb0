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

/**
 * Request body that identifies the app, its versions, the run mode and the starting conditions.
 */
public class AppInfoPayload implements BodyProvider {
    @Override
    public String buildBody(Context context) {
        VersionInfo libraryInfo = new VersionInfo(AppInfo.getAppName(context), AppInfo.getAppVersion(context));
        JSONObject root = new JSONObject();
        JsonUtils.putString(root, "application_key", QuataDex.Config.applicationKey);
        // Stores the version info as its JSON string, not as a nested object.
        JsonUtils.putString(root, "library_version", libraryInfo.toJson());
        JsonUtils.putString(root, "application_version", QuataDex.appInfo.getVersionInfo().getVersion());
        // Any mode other than QA is reported as market mode.
        JsonUtils.putString(root, "mode", (QuataDex.Config.mode == Prefs.Mode.QA ? "QA_MODE" : "MARKET_MODE"));
        JsonUtils.putString(root, "initial_condition", ConditionManager.collectConditions(context));

        return root.toString();
    }
}
