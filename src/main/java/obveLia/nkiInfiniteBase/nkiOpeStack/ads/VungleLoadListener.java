/*
 * Routes Vungle load results for a VungleAds controller by placement id, comparing it with the
 * video and fullscreen placement ids read from AppInfoUtils configuration. On load it marks the
 * matching format ready, logs success, tracks it and notifies the Cocos2d-x C++ side; a fullscreen
 * load also sets the shared MediationManager.fullscreenAdReceived flag. On error, the video
 * placement reloads every time, while the fullscreen placement reloads only until errorCount
 * passes retryCount. The two checks run independently, so an id that matches both keys updates
 * both formats.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.vungle.warren.LoadAdCallback;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxHelper;

class VungleLoadListener implements LoadAdCallback {
    final VungleAds controller;

    VungleLoadListener(VungleAds vungleAds) {
        this.controller = vungleAds;
    }

    @Override
    public void onAdLoad(String placementReferenceId) {
        Logger.logInfo(this.controller.TAG, "placementReferenceId onLoad " + placementReferenceId);
        // The incoming id is the receiver of equals, so a missing configuration value simply fails
        // to match.
        if (placementReferenceId.equals(AppInfoUtils.getInfoByKey("Vungle_placementID_id"))) {
            this.controller.logVideoLoadSuccess(this.controller.networkName);
            UMMobclickController.trackEvent("A_Vungle_VideoAd_onAdLoaded", "_requestTime_" + this.controller.videoRequestTime);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", this.controller.networkName);
            this.controller.videoReady = true;
        }
        if (placementReferenceId.equals(AppInfoUtils.getInfoByKey("Vungle_fullscreen_placementID_id"))) {
            this.controller.logFullscreenLoadSuccess(this.controller.networkName);
            UMMobclickController.trackEvent("A_Vungle_FullScreenAd_OnAdReceived", "_requestTime_" + this.controller.fullscreenRequestTime);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", this.controller.networkName);
            this.controller.fullscreenReady = true;
            MediationManager.fullscreenAdReceived = true;
        }
    }

    @Override
    public void onError(String placementReferenceId, Throwable throwable) {
        Logger.logInfo(this.controller.TAG, "placementReferenceId onError " + placementReferenceId);
        Logger.logInfo(this.controller.TAG, "placementReferenceId onError " + throwable.getMessage());
        if (placementReferenceId.equals(AppInfoUtils.getInfoByKey("Vungle_placementID_id"))) {
            this.controller.logVideoLoadFail(this.controller.networkName);
            UMMobclickController.trackEvent("A_Vungle_VideoAd_onAdLoadFail", throwable.getMessage() + "_requestTime_" + this.controller.videoRequestTime);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", this.controller.networkName, 0);
            this.controller.videoReady = false;
            // Unlike the fullscreen branch, the video reload is not limited by errorCount.
            this.controller.loadVideo();
        }
        if (placementReferenceId.equals(AppInfoUtils.getInfoByKey("Vungle_fullscreen_placementID_id"))) {
            this.controller.logFullscreenLoadFail(this.controller.networkName);
            UMMobclickController.trackEvent("A_Vungle_FullScreenAd_onAdLoadError", throwable.getMessage() + "_requestTime_" + this.controller.fullscreenRequestTime);
            // With retryCount 2, reloads follow errors at errorCount 0, 1 and 2. The next
            // fullscreen error is tracked but is neither reported to C++ nor retried, and the
            // return also skips the SDK re-init check below.
            if (this.controller.errorCount > this.controller.retryCount) {
                Logger.logError("测试", "fullscreen vungle 超过最大失败次数了");
                return;
            }
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", this.controller.networkName, 0);
            this.controller.fullscreenReady = false;
            this.controller.load();
            this.controller.errorCount++;
        }
        // The cast throws ClassCastException for errors that are not a VungleException; that case
        // is logged as a warning and ignored.
        try {
            // Error code 9: initialize the SDK again
            if (((com.vungle.warren.error.VungleException) throwable).getExceptionCode() == 9) {
                this.controller.init(this.controller.activity);
            }
        } catch (ClassCastException castException) {
            Logger.logWarning(this.controller.TAG, castException.getMessage());
        }
    }
}
