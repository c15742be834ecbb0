// Stand-in for Umeng online config (com.umeng.onlineconfig.OnlineConfigAgent). There is no Umeng
// server here: parameters arrive through receive(), the place where the server's answer would land,
// and are then answered by getConfigParams and announced to the listener.
package com.umeng.onlineconfig;

import android.content.Context;
import android.util.Log;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent instance = new OnlineConfigAgent();
    private final ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
    private UmengOnlineConfigureListener listener;

    public static OnlineConfigAgent getInstance() {
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        Log.i("OnlineConfigAgent", "setDebugMode " + debugMode);
    }

    public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
        this.listener = listener;
    }

    /** The value last received for the key, or "" when none has arrived. */
    public String getConfigParams(Context context, String key) {
        String value = key == null ? null : params.get(key);
        return value == null ? "" : value;
    }

    /** Takes in parameters as the online config server would send them. */
    public void receive(JSONObject data) {
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            params.put(key, data.optString(key));
        }
        if (listener != null) {
            listener.onDataReceived(data);
        }
    }
}
