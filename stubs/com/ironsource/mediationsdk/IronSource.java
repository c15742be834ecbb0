// Stand-in for the IronSource mediation SDK. There is no ad server here: after init the rewarded video
// becomes available, loads answer on the main looper through the listeners, a shown interstitial opens
// and closes, a shown rewarded video rewards the player and closes. A test's own call (setNoFill) leaves
// IronSource with no ad to give. The offerwall is never shown here, so no credits are earned. Calls are
// logged under the tag "IronSource".
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;

public class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
    }

    private static final IronSourceError NO_FILL = new IronSourceError(509, "No ads to show");
    private static boolean noFill;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static String userId;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;
    private static LogListener logListener;

    /** For a test: whether IronSource has no ad to give for a load. */
    public static void setNoFill(boolean none) {
        noFill = none;
    }

    private static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.i("IronSource", "init " + appKey + " " + Arrays.toString(adUnits) + " user " + userId);
        if (logListener != null) {
            logListener.onLog(IronSourceLogger.IronSourceTag.API, "init " + Arrays.toString(adUnits), 1);
        }
        if (Arrays.asList(adUnits).contains(AD_UNIT.REWARDED_VIDEO)) {
            later(new Runnable() {
                @Override
                public void run() {
                    rewardedVideoAvailable = !noFill;
                    if (rewardedVideoListener != null) {
                        rewardedVideoListener.onRewardedVideoAvailabilityChanged(rewardedVideoAvailable);
                    }
                }
            });
        }
    }

    public static String getAdvertiserId(Context context) {
        return null;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setAdaptersDebug(boolean enabled) {
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        later(new Runnable() {
            @Override
            public void run() {
                if (banner.listener == null) {
                    return;
                }
                if (noFill) {
                    banner.listener.onBannerAdLoadFailed(NO_FILL);
                } else {
                    banner.listener.onBannerAdLoaded();
                }
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.listener = null;
    }

    public static void loadInterstitial() {
        later(new Runnable() {
            @Override
            public void run() {
                interstitialReady = !noFill;
                if (interstitialListener == null) {
                    return;
                }
                if (interstitialReady) {
                    interstitialListener.onInterstitialAdReady();
                } else {
                    interstitialListener.onInterstitialAdLoadFailed(NO_FILL);
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(NO_FILL);
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        later(new Runnable() {
            @Override
            public void run() {
                interstitialListener.onInterstitialAdClosed();
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        if (!rewardedVideoAvailable) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(NO_FILL);
            return;
        }
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdStarted();
        rewardedVideoListener.onRewardedVideoAdEnded();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo", "Virtual Item", 1));
        later(new Runnable() {
            @Override
            public void run() {
                rewardedVideoListener.onRewardedVideoAdClosed();
                rewardedVideoListener.onRewardedVideoAvailabilityChanged(rewardedVideoAvailable);
            }
        });
    }

    public static void getOfferwallCredits() {
        Log.i("IronSource", "getOfferwallCredits: no offerwall was shown, no credits");
    }
}
