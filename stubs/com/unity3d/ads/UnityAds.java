// Stand-in for Unity Ads. There is no ad server here: an empty game id fails to initialize; otherwise
// each of the game's placements ("video", "rewardedVideo") becomes ready on the main looper and is
// reported to the listener; a shown placement starts, finishes and becomes ready again. A show finishes
// COMPLETED unless a test's own call (setNextFinishState) says how the player ends the next one. Calls
// are logged under the tag "UnityAds".
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, VIDEO_PLAYER_ERROR, SHOW_ERROR, INTERNAL_ERROR
    }

    private static final String[] PLACEMENTS = {"video", "rewardedVideo"};
    private static final Set<String> ready = new HashSet<String>();
    private static IUnityAdsListener listener;
    private static FinishState nextFinishState = FinishState.COMPLETED;

    /** For a test: how the player ends the next shown ad. */
    public static void setNextFinishState(FinishState state) {
        nextFinishState = state;
    }

    private static void makeReady(final String placementId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (ready) {
                    ready.add(placementId);
                }
                listener.onUnityAdsReady(placementId);
            }
        });
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        Log.i("UnityAds", "initialize " + gameId);
        listener = unityAdsListener;
        if (gameId == null || gameId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "Game id is empty");
            return;
        }
        for (String placementId : PLACEMENTS) {
            makeReady(placementId);
        }
    }

    public static boolean isReady(String placementId) {
        synchronized (ready) {
            return ready.contains(placementId);
        }
    }

    public static void show(Activity activity, String placementId) {
        synchronized (ready) {
            if (!ready.remove(placementId)) {
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
                return;
            }
        }
        FinishState state = nextFinishState;
        nextFinishState = FinishState.COMPLETED;
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, state);
        makeReady(placementId);
    }
}
