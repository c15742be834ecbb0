/*
 * Handles Mintegral interstitial-video callbacks for the adapter and records a tracking event for
 * each. The load, show, close and click callbacks also send a Cocos2d-x event carrying
 * networkName. The adapter's showing flag goes true when a video finishes loading. It goes false
 * on a retried load failure, a show failure or a close, and each of these also calls load() again.
 * Only load failures count toward the retry limit.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class MintegralFullscreenListener implements InterstitialVideoListener {
    final MintegralAd manager;

    MintegralFullscreenListener(MintegralAd manager) {
        this.manager = manager;
    }

    @Override
    public void onLoadSuccess(String s) {
        // This is only the first load stage: nothing is marked ready or sent to C++ until
        // onVideoLoadSuccess.
        Logger.debug(manager.tag, "fullscreen onLoadSuccess:" + Thread.currentThread());
        UMMobclickController.trackEvent("A_MintegralAd_FullscreenAd_readyDowanLoad", "");
    }

    @Override
    public void onVideoLoadSuccess(String unitId) {
        manager.logFullscreenLoadSuccess(manager.networkName);
        Logger.debug(manager.tag, "fullscreen onVideoLoadSuccess:" + Thread.currentThread());
        Logger.debug(manager.tag, " recivie fullscreen ad  ");
        UMMobclickController.trackEvent("A_MintegralAd_FullScreenAd_OnAdReceived", "_requestTime_" + manager.fullscreenRequestTime);

        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", manager.networkName);
        manager.showing = true;
        // This is the same MediationManager flag the IronSource listener sets, so success on
        // either network marks a fullscreen ad as received.
        MediationManager.fullscreenAdReceived = true;
    }

    @Override
    public void onVideoLoadFail(String errorMsg) {
        manager.logFullscreenLoadFail(manager.networkName);
        UMMobclickController.trackEvent("A_MintegralAd_FullScreenAd_onError", errorMsg+"_requestTime_" + manager. fullscreenRequestTime);
        Logger.debug(manager.tag, "fullscreen onVideoLoadFail errorMsg:" + errorMsg);
        // The limit rule matches the IronSource listener: retries continue while errorCount ≤
        // retryCount. Past the limit, showing is left unchanged and no C++ failure event is sent.
        if (manager.errorCount>manager.retryCount){
            // too many failed loads: stop retrying
            Logger.debug("测试","fullscreen MintegralAd 超过最大失败次数了");
        } else {
            // This callback supplies only a message string, so 0 is sent to C++ as the error code.
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", manager.networkName, 0);
            manager.showing = false;
            manager.load();
            // The count rises on every retried failure; this listener never resets it.
            manager.errorCount++;
        }
    }

    @Override
    public void onShowFail(String errorMsg) {
        Logger.debug(manager.tag, "fullscreen onShowFail=" + errorMsg);
        UMMobclickController.trackEvent("A_MintegralAd_FullscreenAd_onAdShowFail", errorMsg);
        manager.showing = false;
        // Show failures reload without raising errorCount, so retryCount does not limit them.
        manager.load();
    }

    @Override
    public void onAdShow() {
        Logger.debug(manager.tag, "fullscreen onAdShow");
        Logger.debug(manager.tag, "onFullscreenAdStart");
        UMMobclickController.trackEvent("A_MintegralAde_FullScreenAd_adDisplayed",null);
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", manager.networkName);
    }

    @Override
    public void onAdClose(boolean b) {
        Logger.debug(manager. tag, "fullscreen onAdClose rewardinfo :isCompleteView：" + b);
        UMMobclickController.trackEvent("A_MintegralAd_FullScreenAd_onClosed",null);
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", manager.networkName);
        manager.showing = false;
        manager.load();


    }

    @Override
    public void onVideoAdClicked(String s) {
        Logger.debug(manager.tag, "fullscreen onVideoAdClicked");
        UMMobclickController.trackEvent("A_MintegralAd_FullScreenAd_onAdClicked",null);
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClicked", manager.networkName);


    }

    @Override
    public void onVideoComplete(String s) {
        Logger.debug(manager.tag, "fullscreen onVideoComplete " + s);
        UMMobclickController.trackEvent("A_MintegralAd_FullScreenAd_onVideoComplete",null);


    }

    @Override
    public void onEndcardShow(String s) {
        Logger.debug(manager.tag, "fullscreen onEndcardShow " + s);
        UMMobclickController.trackEvent("A_MintegralAd_FullScreenAd_onEndcardShow",null);


    }
}
