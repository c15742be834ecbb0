/*
 * Forwards Mintegral rewarded-video callbacks for one MintegralAd manager to logging, analytics
 * events and the Cocos2d-x C++ side, and keeps the manager's videoReady flag in step. Only
 * onVideoLoadSuccess sets videoReady to true. Load failure, show failure and close each clear it
 * and call loadVideo again, so a replacement is requested after an ad fails or is used up.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.mintegral.msdk.out.RewardVideoListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class MintegralRewardListener implements RewardVideoListener {
    final MintegralAd manager;

    MintegralRewardListener(MintegralAd manager) {
        this.manager = manager;
    }

    @Override
    public void onVideoLoadFail(String errorMsg) {
        // The load counters go through the getInstance singleton rather than the manager field, so
        // they land on the same object only when this listener was built with that singleton.
        MintegralAd.getInstance().logVideoLoadFail(manager.networkName);
        Logger.info(manager.tag,"video onVideoLoadFail errorMsg:" + errorMsg);
        // The trailing 0 is passed to the C++ load-fail event as is, where the Vungle listener
        // passes -1 for the same event.
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", manager.networkName, 0);
        // The manager's recorded request time is appended after the SDK error text, so an error
        // "timeout" becomes "timeout_requestTime_" followed by videoRequestTime.
        UMMobclickController.trackEvent("A_MintegralAd_VideoAd_onAdFailedToLoad", errorMsg+"_requestTime_"+ manager.videoRequestTime);
        // Readiness is cleared before loadVideo, so the failed ad is not read as ready while the
        // reload runs.
        manager.videoReady = false;
        manager.loadVideo();
    }

    @Override
    public void onShowFail(String message) {
        Logger.info(manager.tag,"video onShowFail=" + message);
        UMMobclickController.trackEvent("A_MintegralAd_VideoAd_onAdShowFail", message);
        // A show failure is reported to C++ under the low-memory event name, whatever the SDK
        // message says, and without the network name.
        Cocos2dxHelper.sendCustomEventToCpp("OnShowVideoFailByLowMemorry");
        manager.videoReady = false;
        manager.loadVideo();
    }

    @Override
    public void onVideoAdClicked(String unitId) {
        Logger.info(manager.tag,"video onVideoAdClicked");
        UMMobclickController.trackEvent("A_MintegralAd_VideoAd_onAdLeftApplication", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", manager.networkName);
    }

    @Override
    public void onLoadSuccess(String placementId) {
        Logger.info(manager.tag,"video onLoadSuccess:"+ Thread.currentThread());
        // This callback only logs and tracks; readiness waits for onVideoLoadSuccess.
        UMMobclickController.trackEvent("A_MintegralAd_VideoAd_readyDowanLoad", "");
    }

    @Override
    public void onVideoLoadSuccess(String unitId) {
        MintegralAd.getInstance().logVideoLoadSuccess(manager.networkName);
        Logger.info(manager.tag,"video onVideoLoadSuccess:"+ Thread.currentThread());
        Logger.info(manager.tag,"video recivie ad");
        UMMobclickController.trackEvent("A_MintegralAd_VideoAd_onAdLoad", "_requestTime_"+ manager.videoRequestTime);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", manager.networkName);
        manager.videoReady = true;
    }

    @Override
    public void onAdShow() {
        Logger.info(manager.tag,"video onAdShow");
        UMMobclickController.trackEvent("A_MintegralAd_VideoAd_onAdOpened", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", manager.networkName);
    }

    @Override
    public void onEndcardShow(String id) {
        Logger.info(manager.tag,"video onEndcardShow "+ id);
        UMMobclickController.trackEvent("A_MintegralAd_VideoAd_onEndcardShow", null);
    }

    @Override
    public void onVideoComplete(String unitId) {
        Logger.info(manager.tag,"video onVideoComplete " + unitId);
        UMMobclickController.trackEvent("A_MintegralAd_VideoAd_onVideoCompleted", null);
        // Completion goes to C++ without the network name, unlike most events in this listener.
        Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
    }

    @Override
    public void onAdClose(boolean isCompleteView, String RewardName, float RewardAmout) {
        Logger.info(manager.tag,"video onAdClose rewardinfo :RewardName:" + RewardName + "RewardAmout:" + RewardAmout + " isCompleteView：" + isCompleteView);
        UMMobclickController.trackEvent("A_MintegralAd_VideoAd_onVideoClosed", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", manager.networkName);
        // Closing ends this ad whether or not isCompleteView is true; the reward name and amount
        // are only logged.
        manager.videoReady = false;
        manager.loadVideo();
    }
}
