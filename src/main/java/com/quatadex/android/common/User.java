package com.quatadex.android.common;

import com.quatadex.android.api.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tester the server lists for this device: the sign-in name and the hash that signs them in again.
 */
public class User {

    private final String name;
    private final String hash;

    public User(String name, String hash) {
        this.name = name;
        this.hash = hash;
    }

    public String getName() {
        return name;
    }

    public String getHash() {
        return hash;
    }

    /**
     * The user as JSON; its text is what fromString reads back.
     */
    public JSONObject getId() {
        JSONObject json = new JSONObject();
        JsonUtils.putString(json, "name", name);
        JsonUtils.putString(json, "hash", hash);
        return json;
    }

    public static User fromJson(JSONObject json) {
        return new User(json.optString("name"), json.optString("hash"));
    }

    public static User fromString(String text) {
        try {
            return fromJson(new JSONObject(text));
        } catch (JSONException e) {
            return new User(text, "");
        }
    }
}
