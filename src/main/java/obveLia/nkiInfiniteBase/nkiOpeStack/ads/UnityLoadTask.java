/*
 * Runnable that starts a Unity Ads rewarded-video check on the shared UnityAdsNetwork. It clears
 * rewardedReady, fixes adFormat to "rewardedVideo" and logs the start. It sets rewardedReady again
 * only if UnityAds reports that placement ready at that moment.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.text.TextUtils;

import com.unity3d.ads.UnityAds;

class UnityLoadTask implements Runnable {
    final UnityAdsNetwork network;

    UnityLoadTask(UnityAdsNetwork adNetwork) {
        network = adNetwork;
    }

    @Override
    public void run() {
        // Cleared first so that a true value from an earlier run cannot outlast this check.
        network.rewardedReady = false;
        network.adFormat = "rewardedVideo";
        game.sdk.util.log.Logger.logInfo(network.tag, "loadUnity start");
        network.logVideoLoadStart(network.adNetworkName);
        if (!TextUtils.isEmpty(network.adFormat)) {
            if (UnityAds.isReady(network.adFormat)) {
                network.rewardedReady = true;
            }
        }
    }
}
