/*
 * Holds a single URL read from the "regenerate-passcode-url" key and writes it back under the same
 * key. A null JSON object or a missing key leaves it as an empty string.
 */
package com.quatadex.android.api.policy;

import com.quatadex.android.api.JsonUtils;

import org.json.JSONObject;

public class PasscodeConfig {
    public String regenerateUrl = "";

    public PasscodeConfig(String regenerateUrl) {
        this.regenerateUrl = regenerateUrl;
    }

    public static PasscodeConfig fromJson(JSONObject jsonObject) {
        // Starts from an empty URL so that a null object still yields an instance.
        PasscodeConfig parsed = new PasscodeConfig("");
        if (jsonObject != null) {
            parsed.regenerateUrl = jsonObject.optString("regenerate-passcode-url", "");
        }
        return parsed;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        JsonUtils.putString(object, "regenerate-passcode-url", regenerateUrl);
        return object;
    }

}
