// Stand-in for the Mintegral SDK. There is no ad server here: after init, a load answers on the main
// looper (the campaign, then the video), a shown ad plays through and closes. Calls are logged under
// the tag "Mintegral".
package com.mintegral.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {
    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> configuration = new HashMap<String, String>();
        configuration.put("appId", appId);
        configuration.put("appKey", appKey);
        return configuration;
    }

    public void init(Map<String, String> configuration, Context context) {
        Log.i("Mintegral", "init " + configuration.get("appId"));
    }

    public static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
