// Stand-in for MoPub's rewarded videos (see com.mopub.common.MoPub): loaded ad units, per id.
package com.mopub.mobileads;

import android.util.Log;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
    private static final Set<String> loaded = new HashSet<String>();
    private static MoPubRewardedVideoListener listener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener videoListener) {
        listener = videoListener;
    }

    public static void loadRewardedVideo(final String adUnitId) {
        Log.i("MoPub", "rewarded load " + adUnitId);
        MoPub.later(new Runnable() {
            @Override
            public void run() {
                synchronized (loaded) {
                    loaded.add(adUnitId);
                }
                if (listener != null) {
                    listener.onRewardedVideoLoadSuccess(adUnitId);
                }
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        synchronized (loaded) {
            return loaded.contains(adUnitId);
        }
    }

    public static void showRewardedVideo(final String adUnitId) {
        synchronized (loaded) {
            if (!loaded.remove(adUnitId)) {
                return;
            }
        }
        listener.onRewardedVideoStarted(adUnitId);
        listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward("reward", 1));
        MoPub.later(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoClosed(adUnitId);
            }
        });
    }
}
