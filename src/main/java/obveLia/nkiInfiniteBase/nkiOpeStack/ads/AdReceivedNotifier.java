/*
 * Handles a Unity Ads placement-ready notice for the listener's network, branching on the
 * placement id. The "video" placement is treated as a fullscreen load: it logs success, records an
 * analytics event with the fullscreen request time, notifies the native layer, and sets
 * videoEnabled and the shared MediationManager.fullscreenAdReceived flag. "rewardedVideo" follows
 * the rewarded path and sets rewardedReady instead. Every other id, including the listed zone ids,
 * is ignored.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;

import org.cocos2dx.lib.Cocos2dxHelper;

class AdReceivedNotifier implements Runnable {
    final UnityAdsListener listener;
    final String adScene;

    AdReceivedNotifier(UnityAdsListener listener, String adScene) {
        this.listener = listener;
        this.adScene = adScene;
    }

    @Override
    public void run() {
        // A switch on a String throws NullPointerException if adScene is null.
        switch (this.adScene) {
            case "video":
                Logger.info(this.listener.mUnityAdsNetwork.tag, "unityPlacementId: " + this.adScene);
                // Uses the fullscreen logging and event names even though the placement id is
                // "video"; the reported request time is fullscreenRequestTime as it stands at this
                // moment.
                this.listener.mUnityAdsNetwork.logFullscreenLoadSuccess(this.listener.mUnityAdsNetwork.adNetworkName);
                UMMobclickController.trackEvent("A_Unity_FullScreenAd_OnAdReceived", "_requestTime_" + this.listener.mUnityAdsNetwork.fullscreenRequestTime);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", this.listener.mUnityAdsNetwork.adNetworkName);
                this.listener.mUnityAdsNetwork.videoEnabled = true;
                // The flag is static on MediationManager, so it is shared across all networks, not
                // only Unity.
                MediationManager.fullscreenAdReceived = true;
                break;
            case "rewardedVideo":
                Logger.info(this.listener.mUnityAdsNetwork.tag, "unityPlacementId: " + this.adScene);
                this.listener.mUnityAdsNetwork.logVideoLoadSuccess(this.listener.mUnityAdsNetwork.adNetworkName);
                // rewardedReady is set before tracking, so the ad counts as ready even if a later
                // call throws.
                this.listener.mUnityAdsNetwork.rewardedReady = true;
                UMMobclickController.trackEvent("A_Unity_VideoAd_onAdLoad", "_requestTime_" + this.listener.mUnityAdsNetwork.videoRequestTime);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", this.listener.mUnityAdsNetwork.adNetworkName);
                break;
            // Zone placements need no handling here.
            case "defaultZone":
            case "defaultVideoAndPictureZone":
            case "rewardedVideoZone":
            case "incentivizedZone":
            default:
                break;
        }
    }
}
