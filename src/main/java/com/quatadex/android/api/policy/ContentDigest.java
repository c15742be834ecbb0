/*
 * Holds a content string together with its hash and converts both to and from JSON. Both fields
 * start empty, and fromJson keeps that empty default for a null object or for a missing key.
 */
package com.quatadex.android.api.policy;

import com.quatadex.android.api.JsonUtils;

import org.json.JSONObject;

public class ContentDigest {

    public String content = "";
    public String hash = "";

    public static ContentDigest fromJson(JSONObject jsonObject) {
        ContentDigest parsed = new ContentDigest();
        if (jsonObject != null) {
            parsed.content = jsonObject.optString("content", "");
            parsed.hash = jsonObject.optString("hash", "");
        }
        return parsed;
    }

    /**
     * Writes both fields under the same keys fromJson reads, so passing the result back through
     * fromJson restores the values.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        JsonUtils.putString(object, "content", content);
        JsonUtils.putString(object, "hash", hash);
        return object;
    }
}
