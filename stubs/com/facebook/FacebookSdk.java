// Stand-in for the Facebook SDK's setup: it only records that the SDK was initialized.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class FacebookSdk {
    private static boolean initialized;

    public static synchronized void sdkInitialize(Context context) {
        initialized = true;
        Log.i("FacebookSdk", "sdkInitialize");
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
