// Stand-in for the MoPub SDK. There is no ad server here: the SDK initializes on the main looper, a
// load answers there with an ad, a shown interstitial opens and is dismissed, a shown rewarded video
// plays through and rewards the player. Calls are logged under the tag "MoPub".
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
        Log.i("MoPub", "initializeSdk " + configuration.adUnitId);
        later(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationFinished();
                }
            }
        });
    }

    public static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void onPause(Context context) {
        Log.i("MoPub", "onPause");
    }

    public static void onStop(Context context) {
        Log.i("MoPub", "onStop");
    }

    public static void onResume(Context context) {
        Log.i("MoPub", "onResume");
    }

    public static void onDestroy(Context context) {
        Log.i("MoPub", "onDestroy");
    }
}
