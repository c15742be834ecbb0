// Stand-in for Facebook Audience Network (com.facebook.ads). There is no ad server here: a load answers
// on the main looper with an ad, unless a test's own call (setNoFill) has left none to give; a shown ad
// is displayed and dismissed, a rewarded video completes and closes. Calls are logged under "FacebookAds".
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {
    private static final List<String> testDevices = new ArrayList<String>();
    private static boolean noFill;

    /** For a test: whether Facebook has no ad to give for a load. */
    public static void setNoFill(boolean none) {
        noFill = none;
    }

    public static synchronized void addTestDevices(List<String> devices) {
        testDevices.addAll(devices);
    }

    /** Answers a load of the ad on the main looper: loaded, or no fill. */
    static void answer(final Ad ad, final String placementId, final AdListener listener, final Runnable onLoaded) {
        Log.i("FacebookAds", "load " + placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    if (listener != null) {
                        listener.onError(ad, AdError.NO_FILL);
                    }
                    return;
                }
                onLoaded.run();
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
