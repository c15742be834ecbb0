/*
 * Maps Facebook rewarded-video callbacks for a FacebookAdProvider onto analytics events and native
 * Cocos2d-x events. A successful load sets rewardedReady and reports onVideoAdReceive. An error
 * logs the failure with its code and the request time, then calls loadVideo again. The impression,
 * click, completion and close callbacks each forward a matching native event. Closing also calls
 * loadVideo, so a new video is requested after one is dismissed.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class FacebookRewardedVideoListener implements RewardedVideoAdListener {
    final FacebookAdProvider ad;

    FacebookRewardedVideoListener(FacebookAdProvider ad) {
        this.ad = ad;
    }

    @Override
    public void onRewardedVideoCompleted() {
        Logger.debug(this.ad.logTag, "onRewardedVideoCompleted");
        Logger.info(this.ad.logTag, "facebook onVideoCompleted ");
        UMMobclickController.trackEvent("A_Facebook_VideoAd_onVideoCompleted", null);
        // Unlike the other native events here, completion carries no network name.
        Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
    }

    @Override
    public void onError(Ad sourceAd, AdError error) {
        this.ad.logVideoLoadFail(this.ad.networkName);
        Logger.info(this.ad.logTag, "facebook onVideoFail code:" + error.getErrorCode());
        UMMobclickController.trackEvent("A_Facebook_VideoAd_onAdFailedToLoad", error.getErrorCode() + "_requestTime_" + this.ad.videoRequestTime);
        Logger.debug(this.ad.logTag, "onFailedReceiveFacebookVideo");
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", this.ad.networkName, error.getErrorCode());
        // onError is the only failure callback here, so retrying from it keeps a request going
        // after an SDK error.
        this.ad.loadVideo();
    }

    @Override
    public void onAdLoaded(Ad sourceAd) {
        this.ad.logVideoLoadSuccess(this.ad.networkName);
        Logger.info(this.ad.logTag, "facebook video recevive code");
        // The readiness flag is set before analytics and the native receive event.
        this.ad.rewardedReady = true;
        UMMobclickController.trackEvent("A_Facebook_VideoAd_onAdLoad", "_requestTime_" + this.ad.videoRequestTime);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", this.ad.networkName);
    }

    @Override
    public void onAdClicked(Ad sourceAd) {
        Logger.info(this.ad.logTag, "facebook video onClick");
        UMMobclickController.trackEvent("A_Facebook_VideoAd_onAdLeftApplication", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", this.ad.networkName);
    }

    @Override
    public void onLoggingImpression(Ad sourceAd) {
        Logger.verbose(this.ad.logTag, "Rewarded video ad impression logged!");
        // The impression is reported as the video start and forwarded to native code as
        // onVideoAdDisplayed.
        UMMobclickController.trackEvent("A_Facebook_VideoAd_onAdStarted", "");
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", this.ad.networkName);
    }

    @Override
    public void onRewardedVideoClosed() {
        UMMobclickController.trackEvent("A_Facebook_VideoAd_onVideoClosed", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", this.ad.networkName);
        // Reloads after close, so a fresh video is requested once the watched one is dismissed.
        this.ad.loadVideo();
    }
}
