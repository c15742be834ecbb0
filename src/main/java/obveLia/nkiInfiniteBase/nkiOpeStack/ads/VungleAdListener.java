/*
 * Routes Vungle play callbacks for a VungleAds owner by placement id. An id matching the rewarded
 * placement key in app info drives the video path, and one matching the fullscreen key drives the
 * fullscreen path. Each path logs, sends analytics and C++ events, clears its ready flag and asks
 * for a new ad: the video path through loadVideo, the fullscreen path through load. The checks are
 * separate ifs, so an id equal to both keys runs both paths. An id equal to neither is ignored,
 * except that onError still checks the error code.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxHelper;

class VungleAdListener implements com.vungle.warren.PlayAdCallback {

    final VungleAds owner;

    VungleAdListener(VungleAds vungleAds) {
        owner = vungleAds;
    }

    @Override
    public void onAdStart(String s) {
        // The callback's id is on the left of equals, so each check expects a non-null placement
        // id.
        if (s.equals(AppInfoUtils.getInfoByKey("Vungle_placementID_id"))) {
            Logger.info(owner.TAG, "onAdStart");
            UMMobclickController.trackEvent("A_Vungle_VideoAd_onAdOpened", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", owner.networkName);
        }

        if (s.equals(AppInfoUtils.getInfoByKey("Vungle_fullscreen_placementID_id"))) {
            Logger.info(owner.TAG, "onFullscreenAdStart");
            UMMobclickController.trackEvent("A_Vungle_FullScreenAd_adDisplayed", null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", owner.networkName);
        }
    }

    @Override
    public void onAdEnd(String s, boolean completed, boolean isCTAClicked) {
        if (s.equals(AppInfoUtils.getInfoByKey("Vungle_placementID_id"))) {
            UMMobclickController.trackEvent("A_Vungle_VideoAd_onAdClosed", null);

            // C++ receives onVideoCompleted only for finished plays; an unfinished one gets just
            // its own analytics event.
            if (completed) {
                Logger.info(owner.TAG, "completed");
                UMMobclickController.trackEvent("A_Vungle_VideoAd_onVideoCompleted", null);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
            } else {
                UMMobclickController.trackEvent("Vungle_VideoAd_onVideoPlayUnknown", null);
            }

            // A click is reported only when the ad ends, after the completion events and before
            // the hidden event.
            if (isCTAClicked) {
                Logger.info(owner.TAG, "isCTAClicked");
                UMMobclickController.trackEvent("A_Vungle_VideoAd_onVideoClicked", null);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", owner.networkName);
            }

            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", owner.networkName);
            owner.videoReady = false;
            // The rewarded placement reschedules through loadVideo, while the fullscreen
            // placement below reloads straight away.
            owner.loadVideo();
        }

        if (s.equals(AppInfoUtils.getInfoByKey("Vungle_fullscreen_placementID_id"))) {

            // The fullscreen close sends no completion event; only a click and the close itself
            // are reported.
            if (isCTAClicked) {
                Logger.info(owner.TAG, "isFullscreenCTAClicked");
                UMMobclickController.trackEvent("A_Vungle_FullScreenAd_onAdClicked", null);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClicked");
            }

            UMMobclickController.trackEvent("A_Vungle_FullScreenAd_onClosed", null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", owner.networkName);
            owner.fullscreenReady = false;
            owner.load();
        }
    }

    @Override
    public void onError(String s, Throwable throwable) {
        if (s.equals(AppInfoUtils.getInfoByKey("Vungle_placementID_id"))) {
            Logger.info(owner.TAG, "onError");
            // getMessage is called directly on the throwable, so this path expects a non-null
            // throwable.
            UMMobclickController.trackEvent("A_Vungle_VideoAd_onAdUnavailable", throwable.getMessage());
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", owner.networkName, -1);
            owner.videoReady = false;
            owner.loadVideo();
        }

        if (s.equals(AppInfoUtils.getInfoByKey("Vungle_fullscreen_placementID_id"))) {
            Logger.info(owner.TAG, "onFullscreenError");
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", owner.networkName, -1);
            UMMobclickController.trackEvent("A_Vungle_FullScreenAd_onAdUnavailable", throwable.getMessage());
            owner.fullscreenReady = false;
            owner.load();
        }

        // This runs after both placement checks, so the code check applies to any placement id,
        // and a throwable of another type only logs the cast message.
        try {
            com.vungle.warren.error.VungleException ve = (com.vungle.warren.error.VungleException) throwable;
            int code = ve.getExceptionCode();
            // error code 9 triggers a re-initialisation of the SDK
            if (code == 9) {
                // Re-initialising uses the owner's stored activity and comes on top of any reload
                // already requested above.
                owner.init(owner.activity);
            }
        } catch (ClassCastException ex) {
            Logger.error(owner.TAG , ex.getMessage());
        }
    }
}
