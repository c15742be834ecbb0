// Stand-in for the AppLovin SDK. There is no ad server here: a load answers on the main looper with an
// ad for its zone; a shown ad is displayed and hidden, a rewarded video plays through and rewards the
// player. Calls are logged under the tag "AppLovin".
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();
    private final AppLovinAdService adService = new AppLovinAdService();

    public static void initializeSdk(Context context) {
        Log.i("AppLovin", "initializeSdk");
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    /** For the SDK's views: answers a load for the zone on the main looper. */
    public static void answer(final String zoneId, final AppLovinAdLoadListener listener, final Runnable afterLoad) {
        Log.i("AppLovin", "load " + zoneId);
        later(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.adReceived(new AppLovinAd(zoneId));
                }
                if (afterLoad != null) {
                    afterLoad.run();
                }
            }
        });
    }

    public static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static class AppLovinAdService {
        public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
            answer(zoneId, listener, null);
        }
    }
}
