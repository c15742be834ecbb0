// Stand-in for the Tenjin SDK (com.tenjin.android.TenjinSDK): no data leaves the device. connect
// is logged under the tag "Tenjin"; with no attribution server the deeplink answer is "not
// attributed", with no data.
package com.tenjin.android;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;

public class TenjinSDK {
    private final String apiKey;
    private String[] optOut = new String[0];

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static TenjinSDK getInstance(Activity activity, String apiKey) {
        return new TenjinSDK(apiKey);
    }

    public void optOutParams(String[] params) {
        optOut = params;
    }

    public void connect() {
        Log.i("Tenjin", "connect " + apiKey + " optOut=" + Arrays.toString(optOut));
    }

    public void getDeeplink(Callback callback) {
        callback.onSuccess(false, false, new HashMap<String, String>());
    }
}
