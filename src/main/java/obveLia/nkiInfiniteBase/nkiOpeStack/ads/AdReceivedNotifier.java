package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Runnable that applies a Unity ad-loaded callback for one ad scene; the scene string picks which
 * readiness flags and events are set.
 */
class AdReceivedNotifier implements Runnable {
    final UnityAdsListener listener;
    final String adScene;

    AdReceivedNotifier(UnityAdsListener listener, String adScene) {
        this.listener = listener;
        this.adScene = adScene;
    }

    @Override
    public void run() {
        // A null adScene throws NullPointerException here, since switch on a String dereferences
        // it.
        switch (this.adScene) {
            case "video":
                Logger.info(this.listener.owner.logTag, "unityPlacementId: " + this.listener.owner.placementId);
                this.listener.owner.logLoaded(this.listener.owner.networkName);
                UMMobclickController.trackEvent("A_Unity_FullScreenAd_OnAdReceived", "_requestTime_" + this.listener.owner.requestTime);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", this.listener.owner.networkName);
                // Setting interstitialReady last means the flag only turns true after the load has
                // been logged and announced to the C++ side.
                this.listener.owner.interstitialReady = true;
                MediationManager.mediationReady = true;
                break;
            case "rewardedVideo":
                Logger.info(this.listener.owner.logTag, "unityPlacementId: " + this.listener.owner.placementId);
                this.listener.owner.markReady(this.listener.owner.networkName);
                this.listener.owner.loaded = true;
                UMMobclickController.trackEvent("A_Unity_VideoAd_onAdLoad", "_requestTime_" + this.listener.owner.requestStartTime);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", this.listener.owner.networkName);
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
