package com.quatadex.android.auth;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthStorage {
    static final String PREFS_NAME = "auth_storage";
    static final String USERNAME_KEY = "username";
    static final String PASSWORD_KEY = "password";
    private static AuthStorage instance;

    private final SharedPreferences prefs;


    private AuthStorage(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AuthStorage getInstance(Context context) {
        if (instance == null) {
            instance = new AuthStorage(context);
        }
        return instance;
    }

    public String getPassword() {
        return prefs.getString(PASSWORD_KEY, "");
    }

    public void clear() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(USERNAME_KEY);
        edit.remove(PASSWORD_KEY);
        edit.commit();
    }

    public String getUsername() {
        return prefs.getString(USERNAME_KEY, "");
    }

    public void saveCredentials(CharSequence username, CharSequence password) {
        if (username != null && username.length() != 0) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(USERNAME_KEY, username.toString());

            if (password != null && password.length() > 0) {
                edit.putString(PASSWORD_KEY, password.toString());
            }
            edit.commit();
        }
    }
}
