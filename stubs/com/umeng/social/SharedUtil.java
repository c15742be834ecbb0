// Stand-in for the Umeng social Cocos2d-x plugin's preferences holder (com.umeng.social.SharedUtil):
// one SharedPreferences file, "umeng_social", reached through getSp once getInstance has run.
package com.umeng.social;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtil {
    private static SharedUtil instance;
    private static SharedPreferences sp;

    public static synchronized SharedUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedUtil();
            sp = context.getApplicationContext().getSharedPreferences("umeng_social", Context.MODE_PRIVATE);
        }
        return instance;
    }

    public static SharedPreferences getSp() {
        return sp;
    }
}
