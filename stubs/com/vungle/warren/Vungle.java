// Stand-in for the Vungle SDK. There is no ad server here: init succeeds on the main looper, a load
// answers there with an ad for the placement, and a played ad starts and ends completed. Calls are
// logged under the tag "Vungle".
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Vungle {
    private static final Set<String> loaded = new HashSet<String>();
    private static boolean initialized;

    private static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(String appId, Context context, final InitCallback callback) {
        Log.i("Vungle", "init " + appId);
        later(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                callback.onSuccess();
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        synchronized (loaded) {
            return loaded.contains(placementId);
        }
    }

    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        Log.i("Vungle", "loadAd " + placementId);
        later(new Runnable() {
            @Override
            public void run() {
                synchronized (loaded) {
                    loaded.add(placementId);
                }
                callback.onAdLoad(placementId);
            }
        });
    }

    public static void playAd(final String placementId, AdConfig config, final PlayAdCallback callback) {
        synchronized (loaded) {
            if (!loaded.remove(placementId)) {
                callback.onError(placementId, new com.vungle.warren.error.VungleException(10));
                return;
            }
        }
        callback.onAdStart(placementId);
        later(new Runnable() {
            @Override
            public void run() {
                callback.onAdEnd(placementId, true, false);
            }
        });
    }
}
