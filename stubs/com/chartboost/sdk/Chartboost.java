// Stand-in for the Chartboost SDK. There is no ad server here: caching a location answers on the main
// looper through the delegate; a shown interstitial is displayed and closed, a shown rewarded video
// completes with its reward and closes. Calls are logged under the tag "Chartboost".
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    /** The reward a completed rewarded video carries. */
    private static final int REWARD = 1;
    private static final Set<String> interstitials = new HashSet<String>();
    private static final Set<String> rewardedVideos = new HashSet<String>();
    private static ChartboostDelegate delegate = new ChartboostDelegate() {
    };
    private static boolean started;

    private static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        started = true;
        Log.i("Chartboost", "startWithAppId " + appId);
    }

    public static void setActivityCallbacks(boolean enabled) {
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void setActivityAttrs(Activity activity) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static synchronized boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void cacheInterstitial(final String location) {
        if (!started || !delegate.shouldRequestInterstitial(location)) {
            return;
        }
        later(new Runnable() {
            @Override
            public void run() {
                synchronized (Chartboost.class) {
                    interstitials.add(location);
                }
                delegate.didCacheInterstitial(location);
            }
        });
    }

    public static void showInterstitial(final String location) {
        synchronized (Chartboost.class) {
            if (!interstitials.contains(location) || !delegate.shouldDisplayInterstitial(location)) {
                return;
            }
            interstitials.remove(location);
        }
        delegate.didDisplayInterstitial(location);
        later(new Runnable() {
            @Override
            public void run() {
                delegate.didDismissInterstitial(location);
                delegate.didCloseInterstitial(location);
            }
        });
    }

    public static synchronized boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void cacheRewardedVideo(final String location) {
        if (!started) {
            return;
        }
        later(new Runnable() {
            @Override
            public void run() {
                synchronized (Chartboost.class) {
                    rewardedVideos.add(location);
                }
                delegate.didCacheRewardedVideo(location);
            }
        });
    }

    public static void showRewardedVideo(final String location) {
        synchronized (Chartboost.class) {
            if (!rewardedVideos.contains(location) || !delegate.shouldDisplayRewardedVideo(location)) {
                return;
            }
            rewardedVideos.remove(location);
        }
        delegate.willDisplayVideo(location);
        delegate.didDisplayRewardedVideo(location);
        delegate.didCompleteRewardedVideo(location, REWARD);
        later(new Runnable() {
            @Override
            public void run() {
                delegate.didDismissRewardedVideo(location);
                delegate.didCloseRewardedVideo(location);
            }
        });
    }
}
