/*
 * Top-level policy combining a permission level, a logging configuration and update information.
 * fromJson passes each sub-object to its type's own parser, and toJson nests each part's JSON
 * under the same three keys. equals and hashCode delegate to the parts, so all three must be
 * non-null for these calls. createDefault also serves as the result of fromJson for a null object.
 */
package com.quatadex.android.api.policy;

import org.json.JSONException;
import org.json.JSONObject;

public class Policy {
    private final UpdateInfo update;
    public PermissionLevel permissions;
    private LoggingConfig configuration;

    public Policy(PermissionLevel permissions, LoggingConfig configuration, UpdateInfo update){
        this.permissions = permissions;
        this.configuration = configuration;
        this.update = update;
    }

    public static Policy fromJson(JSONObject jsonObject){
        if (jsonObject == null) {
            return Policy.createDefault();
        }

        // optString returns an empty string when "permissions" is missing, and PermissionLevel
        // maps that to NONE. So a present object without the key gets NONE, while a null object
        // gets FULL through createDefault.
        PermissionLevel permissions = PermissionLevel.fromString(jsonObject.optString("permissions"));
        // Each nested parser accepts a null sub-object and returns its own default, so a missing
        // "configuration" or "update" key still yields non-null parts.
        LoggingConfig configuration = LoggingConfig.fromJson(jsonObject.optJSONObject("configuration"));
        UpdateInfo update = UpdateInfo.fromJson(jsonObject.optJSONObject("update"));
        return new Policy(permissions, configuration, update);
    }

    public static Policy createDefault(){
        return new Policy(PermissionLevel.FULL, LoggingConfig.createDefault(), UpdateInfo.createDefault());
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            // toString gives the enum name, for example "DONT_LOG", which
            // PermissionLevel.fromString reads back to the same constant.
            jsonObject.put("permissions", this.permissions.toString());
            jsonObject.put("configuration", this.configuration.toJson());
            jsonObject.put("update", this.update.toJson());
        } catch (JSONException e) {
        }

        return jsonObject;
    }

    public LoggingConfig getConfiguration() {
        return configuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Policy)) return false;

        Policy policy = (Policy) o;

        if (!configuration.equals(policy.configuration)) return false;
        if (permissions != policy.permissions) return false;
        if (!update.equals(policy.update)) return false;

        return true;
    }

    public UpdateInfo getUpdate() {
        return update;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal policies get equal hash
        // codes.
        int result = update.hashCode();
        result = 31 * result + permissions.hashCode();
        result = 31 * result + configuration.hashCode();
        return result;
    }
}
