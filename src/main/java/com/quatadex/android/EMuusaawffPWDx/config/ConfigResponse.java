/*
 * Holds the parsed reply to the configuration request: a status code, a bootstrap Policy, a user
 * list, a content digest and a PasscodeConfig. fromJson reads each part under its own key and
 * passes it to that type's parser. toJson writes the parts back under the same keys, so a response
 * can be kept as a string and parsed again.
 */
package com.quatadex.android.EMuusaawffPWDx.config;

import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.api.policy.ContentDigest;
import com.quatadex.android.api.policy.LoggingConfig;
import com.quatadex.android.api.policy.PasscodeConfig;
import com.quatadex.android.api.policy.Policy;
import com.quatadex.android.common.UserList;
import com.quatadex.android.core.Protocol.Status.StatusCode;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigResponse {

    public static final String TAG = ConfigResponse.class.getSimpleName();
    StatusCode status;
    Policy bootstrap;
    List users;
    ContentDigest message;
    PasscodeConfig endpoints;

    public ConfigResponse(StatusCode status, Policy bootstrap, List users, ContentDigest message, PasscodeConfig endpoints) {
        this.status = status;
        this.bootstrap = bootstrap;
        this.users = users;
        this.message = message;
        this.endpoints = endpoints;
    }

    /**
     * Every key is read with an opt method, so a missing status reaches StatusCode.fromString as
     * an empty string and a missing object or array arrives as null; whether a field ends up null
     * depends on what each parser does with that.
     */
    public static ConfigResponse fromJson(JSONObject object) {
        JSONArray jsonUsers;
        String jStatus = object.optString("status");
        JSONObject jBootstrap = object.optJSONObject("bootstrap");
        jsonUsers = object.optJSONArray("users");
        JSONObject jMessage = object.optJSONObject("message");
        JSONObject jEndpoints = object.optJSONObject("endpoints");
        StatusCode status = StatusCode.fromString(jStatus);
        Policy bootstrap = Policy.fromJson(jBootstrap);
        List users = UserList.fromJson(jsonUsers);
        ContentDigest message = ContentDigest.fromJson(jMessage);
        PasscodeConfig endpoints = PasscodeConfig.fromJson(jEndpoints);
        return new ConfigResponse(status, bootstrap, users, message, endpoints);
    }

    public StatusCode getStatus() {
        return this.status;
    }

    public Policy getBootstrap() {
        return this.bootstrap;
    }

    public PasscodeConfig getEndpoints() {
        return this.endpoints;
    }
    public List getUsers() {
        return this.users;
    }

    /**
     * Shortcut to the LoggingConfig inside the bootstrap policy; bootstrap must be non-null here.
     */
    public LoggingConfig getBootstrapSettings() {
        return this.bootstrap.getConfiguration();
    }

    public ContentDigest getMessage() {
        return this.message;
    }

    /**
     * Calls toString or toJson on every field, so all five must be set.
     */
    public String toJson() {
        String result;
        JSONObject root = new JSONObject();

        JsonUtils.putString(root, "status", status.toString());
        JsonUtils.putObject(root, "bootstrap", bootstrap.toJson());
        JsonUtils.putArray(root, "users", UserList.toJson(users));
        JsonUtils.putObject(root, "message", message.toJson());
        JsonUtils.putObject(root, "endpoints", endpoints.toJson());

        result = root.toString();

        return result;

    }
}
