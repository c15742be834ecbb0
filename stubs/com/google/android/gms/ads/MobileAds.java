// Stand-in for AdMob (Google Mobile Ads). There is no ad server here: a load answers on the main
// looper with an ad, unless a test's own call (setNoFill) has made AdMob have none to give; a shown ad
// opens and closes, a shown rewarded video rewards the player. Calls are logged under the tag "AdMob".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static boolean noFill;
    private static boolean muted;
    private static RewardedVideoAd rewardedVideoAd;

    /** For a test: whether AdMob has no ad to give for a load. */
    public static void setNoFill(boolean none) {
        noFill = none;
    }

    static boolean hasFill() {
        return !noFill;
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void initialize(Context context, String applicationCode) {
        Log.i("AdMob", "initialize " + applicationCode);
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAdImpl();
        }
        return rewardedVideoAd;
    }

    public static void setAppMuted(boolean muted) {
        MobileAds.muted = muted;
        Log.i("AdMob", "setAppMuted " + muted);
    }
}
