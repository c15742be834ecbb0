// Stand-in for the small JSON library the mediation reads its weight list with, on org.json:
// parseArray turns a JSON array of objects into items.
package com.jsonlib.parser;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    public static List<JsonItem> parseArray(String json) {
        List<JsonItem> items = new ArrayList<JsonItem>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                items.add(new JsonItem(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a JSON array of objects: " + json, e);
        }
        return items;
    }
}
