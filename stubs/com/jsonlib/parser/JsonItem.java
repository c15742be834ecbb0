// Stand-in for the JSON library's object (see JsonUtils): named values.
package com.jsonlib.parser;

import org.json.JSONObject;

public class JsonItem {
    private final JSONObject object;

    JsonItem(JSONObject object) {
        this.object = object;
    }

    public String getString(String key) {
        return object.optString(key);
    }

    public int getInt(String key) {
        return object.optInt(key);
    }
}
