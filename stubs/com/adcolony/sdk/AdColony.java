// Stand-in for the AdColony SDK. There is no ad server here: a request for a configured zone is filled
// on the main looper, and a shown ad opens and closes. No zone here is a rewarded (V4VC) zone, so the
// reward listener is kept but never called. Calls are logged under the tag "AdColony".
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {
    private static final Set<String> zones = new HashSet<String>();
    private static AdColonyRewardListener rewardListener;

    static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        Log.i("AdColony", "configure " + appId + " " + Arrays.toString(zoneIds));
        synchronized (zones) {
            zones.addAll(Arrays.asList(zoneIds));
        }
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        return requestInterstitial(zoneId, listener, null);
    }

    public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        final boolean configured;
        synchronized (zones) {
            configured = zones.contains(zoneId);
        }
        later(new Runnable() {
            @Override
            public void run() {
                if (configured) {
                    listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
                } else {
                    listener.onRequestNotFilled(new AdColonyZone(zoneId));
                }
            }
        });
        return configured;
    }
}
