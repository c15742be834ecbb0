package com.quatadex.android.common;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The "users" list of the server's identify answer.
 */
public final class UserList {

    private UserList() {
    }

    public static List<User> fromJson(JSONArray array) {
        List<User> users = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optJSONObject(i) != null) {
                users.add(User.fromJson(array.optJSONObject(i)));
            }
        }
        return users;
    }

    public static JSONArray toJson(List users) {
        JSONArray array = new JSONArray();
        for (Object user : users) {
            array.put(((User) user).getId());
        }
        return array;
    }
}
