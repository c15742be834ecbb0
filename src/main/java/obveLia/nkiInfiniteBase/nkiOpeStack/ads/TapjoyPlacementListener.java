/*
 * Dispatches Tapjoy placement callbacks for a TapjoyAdapter2 host that serves three placements:
 * video, offerwall and fullscreen. Each callback compares the placement name with the host's three
 * ids in separate checks and runs every branch that matches. Each branch logs analytics, notifies
 * the Cocos2d-x native layer and updates the host's ready and enabled flags. Failed loads and
 * dismissed ads request the same placement again. Only fullscreen failures are limited by
 * errorCount against retryCount. After any dismissal, the currency listeners are registered again
 * and the balance is queried.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

// -----------------------------------
// Tapjoy SDK Listeners
// -----------------------------------
class TapjoyPlacementListener implements TJPlacementListener {
    final  TapjoyAdapter2 host;
    TapjoyPlacementListener(TapjoyAdapter2 target) {
        this.host = target;
    }

    @Override
    public void onRequestSuccess(TJPlacement tjPlacement) {
        Logger.info(host.tag2, "tjPlacement onRequestSuccess  " + tjPlacement.getName());
        // The checks are independent ifs, so a name equal to more than one id fires several
        // events, and a name matching no id gets only the log line.
        if (tjPlacement.getName().equals(host.videoId)) {
            UMMobclickController.trackEvent("A_Tapjoy_VideoAd_OnAdFound", null);
        }
        if (tjPlacement.getName().equals(host.fullscreenId)) {
            UMMobclickController.trackEvent("A_Tapjoy_FullScreenAd_OnAdFound", null);
        }
        if (tjPlacement.getName().equals(host.offerwallId)) {
            UMMobclickController.trackEvent("A_Tapjoy_OfferwallAd_OnAdFound", null);
        }
    }

    @Override
    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
        Logger.info(host.tag2, "tjPlacement onRequestFailure  " + tjPlacement.getName());
        if (tjPlacement.getName().equals(host.videoId)) {
            // A failed video request reports to the host, the analytics log and the native side,
            // then calls loadVideo; this retry has no cap, unlike the fullscreen branch.
            host.logVideoLoadFail(host.platformName);
            UMMobclickController.trackEvent("A_Tapjoy_VideoAd_onAdLoadError", tjError.message + "_requestTime_" + host.videoRequestTime);

            // cocos2d-x callback
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", host.platformName, tjError.code);
            host.loadVideo();
        }
        // Offerwall failures reload with no cap and no request time in the event.
        if (tjPlacement.getName().equals(host.offerwallId)) {
            UMMobclickController.trackEvent("A_Tapjoy_OfferwallAd_onAdLoadError", tjError.message);
            Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdLoadFail", host.platformName, tjError.code);
            host.loadOfferwall();
        }
        if (tjPlacement.getName().equals(host.fullscreenId)) {
            host.logFullscreenLoadFail(host.platformName);
            UMMobclickController.trackEvent("A_Tapjoy_FullScreenAd_onAdLoadError",  tjError.message + "_requestTime_" + host.fullscreenRequestTime);

            // Checked after the host log and analytics but before the native callback, so failures
            // beyond the cap are still counted there but never reach the native side. With
            // errorCount 0 and retryCount 2, the first three failures reload, and the fourth
            // stops.
            if (host.errorCount > host.retryCount) {
                Logger.info("测试", "fullscreen tapJoy 超过最大失败次数了");
                return;
            }

            // cocos2d-x callback
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", host.platformName, tjError.code);
            host.load();
            // Incremented after load is called, so the counter reflects completed retries.
            host.errorCount++;
        }
    }

    @Override
    public void onContentReady(TJPlacement tjPlacement) {
        Logger.info(host.tag2, "tjPlacement onContentReady  " + tjPlacement.getName());
        if (tjPlacement.getName().equals(host.videoId)) {
            host.logVideoLoadSuccess(host.platformName);
            UMMobclickController.trackEvent("A_Tapjoy_VideoAd_onAdLoaded", "_requestTime_" + host.videoRequestTime);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", host.platformName);
            host.videoReady = true;
        }
        if (tjPlacement.getName().equals(host.offerwallId)) {
            UMMobclickController.trackEvent("A_Tapjoy_OfferwallAd_onAdLoaded", null);
            Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdReceive", host.platformName);
            host.offerwallReady = true;
        }
        if (tjPlacement.getName().equals(host.fullscreenId)) {
            host.logFullscreenLoadSuccess(host.platformName);
            // Also sets the shared MediationManager flag, which is visible beyond this host.
            MediationManager.fullscreenAdReceived = true;
            UMMobclickController.trackEvent("A_Tapjoy_FullScreenAd_OnAdReceived",  "_requestTime_" + host.fullscreenRequestTime);

            // cocos2d-x callback
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", host.platformName);
            host.fullscreenReady = true;
        }
    }

    @Override
    public void onContentShow(TJPlacement tjPlacement) {
        Logger.info(host.tag2, "tjPlacement onContentShow  " + tjPlacement.getName());
        if (tjPlacement.getName().equals(host.videoId)) {
            // Video and fullscreen displays clear bannerEnabled, while the offerwall branch sets
            // both bannerEnabled and adsEnabled to true.
            host.bannerEnabled = false;
            Logger.info(host.tag2, "onAdStart");
            UMMobclickController.trackEvent("A_Tapjoy_VideoAd_onAdOpened", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", host.platformName);
        }
        if (tjPlacement.getName().equals(host.offerwallId)) {
            host.bannerEnabled = true;
            host.adsEnabled = true;
            Logger.info(host.tag2, "onOfferwallStart");
            UMMobclickController.trackEvent("A_Tapjoy_OfferwallAd_onAdOpened", null);
            Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdDisplayed", host.platformName);
        }
        if (tjPlacement.getName().equals(host.fullscreenId)) {
            host.bannerEnabled = false;
            Logger.info(host.tag2, "onFullscreenAdStart");
            UMMobclickController.trackEvent("A_Tapjoy_FullScreenAd_adDisplayed", null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", host.platformName);
        }
    }

    @Override
    public void onContentDismiss(TJPlacement tjPlacement) {
        Logger.info(host.tag2, "tjPlacement onContentDismiss  " + tjPlacement.getName());
        if (tjPlacement.getName().equals(host.videoId)) {
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", host.platformName);
            UMMobclickController.trackEvent("A_Tapjoy_VideoAd_onAdClosed", null);
            // Ready is cleared before loadVideo, so the host does not report a video as ready
            // while the next request is pending.
            host.videoReady = false;

            Logger.info(host.tag2, "completed");
            host.loadVideo();
        }
        if (tjPlacement.getName().equals(host.offerwallId)) {
            Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdHidden", host.platformName);
            UMMobclickController.trackEvent("A_Tapjoy_OfferwallAd_onAdClosed", null);
            Logger.info(host.tag2, "Offerwall close");
            host.offerwallReady = false;
            host.loadOfferwall();
        }
        if (tjPlacement.getName().equals(host.fullscreenId)) {
            UMMobclickController.trackEvent("A_Tapjoy_FullScreenAd_onClosed", null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", host.platformName);
            // The fullscreen branch only reloads; fullscreenReady is not changed here.
            host.load();
        }
        // These run after every dismissal, including for a placement name that matched no branch.
        Tapjoy.setEarnedCurrencyListener(host.earnedCurrencyListener);
        Tapjoy.getCurrencyBalance(host.currencyBalanceListener);
    }

    @Override
    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
        Logger.info(host.tag2, "tjPlacement onPurchaseRequest" + tjPlacement.getName());
        if (tjPlacement.getName().equals(host.videoId)) {
            Logger.info(host.tag2, "onAdStart");
            // The string passed by Tapjoy is forwarded unchanged as the analytics parameter.
            UMMobclickController.trackEvent("I_Tapjoy_VideoAd_OnRequestPurchase",  s);
        }
        if (tjPlacement.getName().equals(host.offerwallId)) {
            Logger.info(host.tag2, "onOfferwallAdStart");
            UMMobclickController.trackEvent("I_Tapjoy_OfferwallAd_OnRequestPurchase",  s);
        }
        if (tjPlacement.getName().equals(host.fullscreenId)) {
            Logger.info(host.tag2, "onFullscreenAdStart");
            UMMobclickController.trackEvent("I_Tapjoy_VideoAd_OnRequestPurchase",  s);
        }
    }

    @Override
    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String itemId, int quantity) {
        Logger.debug(host.tag2, "tjPlacement onRewardRequest " + tjPlacement.getName());
        // onVideoCompleted reaches the native side only when the video placement matches and the
        // host holds a video placement object.
        if (tjPlacement.getName().equals(host.videoId) && host.videoPlacement != null) {
            Logger.info(host.tag2, "completed");
            UMMobclickController.trackEvent("A_Tapjoy_VideoAd_onVideoCompleted", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
        }
        // The action request is marked completed for every placement, whether or not a branch
        // matched.
        tjActionRequest.completed();
    }
}
