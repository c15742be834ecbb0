/*
 * Receives AdColony interstitial callbacks and sorts each one by zone ID, comparing it with IDs
 * read through AppInfoUtils, into a video branch or a fullscreen branch of the shared
 * AdColonyProvider. Each branch logs the event, records it through UMMobclickController and
 * forwards a named event with the provider's networkName to the Cocos2d-x C++ side. The listener
 * sets the provider's ready flags, stored ad objects and fullscreen error counter, and calls the
 * provider's load methods. Together they form a cycle of fill, open, close or expire, then reload.
 * The zone checks are separate if statements rather than else branches, so a zone ID matching both
 * keys would run both blocks.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxHelper;

class AdColonyInterstitialEventListener extends AdColonyInterstitialListener {

    /**
     * Provider whose flags, stored ads, request times, counters and load methods the callbacks
     * read and write.
     */
    final AdColonyProvider provider;

    AdColonyInterstitialEventListener(AdColonyProvider adColonyProvider) {
        this.provider = adColonyProvider;
    }

    @Override
    public void onOpened(AdColonyInterstitial adColonyInterstitial) {
        game.sdk.util.log.Logger.error(this.provider.logTag, "onOpened ad ");
        // A video zone opened, so the game is told a video ad is now on screen.
        if (adColonyInterstitial.getZoneID().equals(AppInfoUtils.getInfoByKey("adcolony_video_id"))) {
            game.sdk.util.log.Logger.error(this.provider.logTag, "onAdStart");
            UMMobclickController.trackEvent("A_AdcolonyAd_VideoAd_onAdOpened", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", this.provider.networkName);
        }
        // A fullscreen zone opened, so the game gets the fullscreen open event.
        if (adColonyInterstitial.getZoneID().equals(AppInfoUtils.getInfoByKey("adcolony_fullscreen_id"))) {
            game.sdk.util.log.Logger.error(this.provider.logTag, "onFullscreenAdStart");
            UMMobclickController.trackEvent("A_AdcolonyAde_FullScreenAd_adDisplayed", null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", this.provider.networkName);
        }
    }

    @Override
    public void onExpiring(AdColonyInterstitial adColonyInterstitial) {
        // An expiring fullscreen ad is reloaded right away. An expiring video clears its ready
        // flag and goes back through loadVideo.
        if (adColonyInterstitial.getZoneID().equals(AppInfoUtils.getInfoByKey("adcolony_fullscreen_id"))) {
            this.provider.fullscreenReady = false;
            this.provider.load();
        }
        if (adColonyInterstitial.getZoneID().equals(AppInfoUtils.getInfoByKey("adcolony_video_id"))) {
            this.provider.videoReady = false;
            this.provider.loadVideo();
        }
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
        // Only a fullscreen fill sets MediationManager.fullscreenAdReceived. A video fill only marks the
        // provider's own flag.
        if (adColonyInterstitial.getZoneID().equals(AppInfoUtils.getInfoByKey("adcolony_fullscreen_id"))) {
            game.sdk.util.log.Logger.error(this.provider.logTag, " recivie fullscreen ad  ");
            // The event value is the label _requestTime_ followed by the provider's
            // fullscreenRequestTime.
            UMMobclickController.trackEvent("A_AdcolonyAd_FullScreenAd_OnAdReceived", "_requestTime_" + this.provider.fullscreenRequestTime);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", this.provider.networkName);
            this.provider.logFullscreenLoadSuccess(this.provider.networkName);
            this.provider.fullscreenReady = true;
            // The ready flag and the ad object are set together. A later close or expiry clears
            // only the flag and leaves this reference in place.
            this.provider.interstitialAd = adColonyInterstitial;
            MediationManager.fullscreenAdReceived = true;
        }
        if (adColonyInterstitial.getZoneID().equals(AppInfoUtils.getInfoByKey("adcolony_video_id"))) {
            game.sdk.util.log.Logger.error(this.provider.logTag, "recivie ad");
            UMMobclickController.trackEvent("A_AdcolonyAd_VideoAd_onAdLoad", "_requestTime_" + this.provider.videoRequestTime);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", this.provider.networkName);
            this.provider.logVideoLoadSuccess(this.provider.networkName);
            // Same pairing as the fullscreen branch: videoReady goes true and the filled
            // interstitial is kept in videoAd.
            this.provider.videoReady = true;
            this.provider.videoAd = adColonyInterstitial;
        }
    }

    @Override
    public void onIAPEvent(AdColonyInterstitial adColonyInterstitial, String str, int i) {
    }

    @Override
    public void onLeftApplication(AdColonyInterstitial adColonyInterstitial) {
    }

    @Override
    public void onClicked(AdColonyInterstitial adColonyInterstitial) {
        game.sdk.util.log.Logger.error(this.provider.logTag, "isCTAClicked");
        // Click matching reads the keys Adcolony_placementID_id and
        // Adcolony_fullscreen_placementID_id, not the adcolony_video_id and adcolony_fullscreen_id
        // keys used by the other callbacks. A click is reported only when the zone ID equals the
        // value stored under one of these keys.
        if (adColonyInterstitial.getZoneID().equals(AppInfoUtils.getInfoByKey("Adcolony_placementID_id"))) {
            UMMobclickController.trackEvent("A_AdcolonyAd_VideoAd_onAdLeftApplication", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", this.provider.networkName);
        }
        if (adColonyInterstitial.getZoneID().equals(AppInfoUtils.getInfoByKey("Adcolony_fullscreen_placementID_id"))) {
            UMMobclickController.trackEvent("A_AdcolonyAd_FullScreenAd_onAdClicked", null);
            // Unlike the video branch, this event is sent without the network name.
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClicked");
        }
    }

    @Override
    public void onClosed(AdColonyInterstitial adColonyInterstitial) {
        game.sdk.util.log.Logger.error(this.provider.logTag, "onClosed");
        // Closing a video zone sends both the hidden and the completed events, then clears
        // videoReady and asks for the next video right away.
        if (adColonyInterstitial.getZoneID().equals(AppInfoUtils.getInfoByKey("adcolony_video_id"))) {
            UMMobclickController.trackEvent("A_AdcolonyAd_VideoAd_onVideoClosed", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", this.provider.networkName);
            UMMobclickController.trackEvent("A_AdcolonyAd_VideoAd_onVideoCompleted", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
            this.provider.videoReady = false;
            this.provider.loadVideo();
        }
        // A closed fullscreen ad likewise clears its flag and starts the next load through load().
        if (adColonyInterstitial.getZoneID().equals(AppInfoUtils.getInfoByKey("adcolony_fullscreen_id"))) {
            UMMobclickController.trackEvent("A_AdcolonyAd_FullScreenAd_onClosed", null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", this.provider.networkName);
            this.provider.fullscreenReady = false;
            this.provider.load();
        }
    }

    @Override
    public void onAudioStopped(AdColonyInterstitial adColonyInterstitial) {
    }

    @Override
    public void onAudioStarted(AdColonyInterstitial adColonyInterstitial) {
    }

    @Override
    public void onRequestNotFilled(AdColonyZone adColonyZone) {
        if (adColonyZone.getZoneID().equals(AppInfoUtils.getInfoByKey("adcolony_fullscreen_id"))) {
            this.provider.logFullscreenLoadFail(this.provider.networkName);
            // errorCount rises only after each reload. With retryCount 3, reloads run at counts 0
            // to 3, and from the fifth no-fill (count 4) retrying stops. The load failure is still
            // logged first, and nothing in this class resets the count.
            if (this.provider.errorCount > this.provider.retryCount) {
                game.sdk.util.log.Logger.error("测试", "fullscreen adcolonyAd 超过最大失败次数了");
                return;
            }
            game.sdk.util.log.Logger.error(this.provider.logTag, "fullscreen error no fill" + adColonyZone.getZoneType());
            game.sdk.util.log.Logger.error(this.provider.logTag, "fullscreen zone.getZoneID() " + adColonyZone.getZoneID());
            UMMobclickController.trackEvent("A_AdcolonyAd_FullScreenAd_onError", "no fill_requestTime_" + this.provider.fullscreenRequestTime);
            // A fixed 0 fills the error-code slot, as in the video branch below.
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", this.provider.networkName, 0);
            this.provider.load();
            // Incremented after load() is called, so the check above sees the count from before
            // this retry.
            this.provider.errorCount++;
        }
        if (adColonyZone.getZoneID().equals(AppInfoUtils.getInfoByKey("adcolony_video_id"))) {
            game.sdk.util.log.Logger.error(this.provider.logTag, "error no fill" + adColonyZone.getZoneType());
            game.sdk.util.log.Logger.error(this.provider.logTag, "zone.getZoneID() " + adColonyZone.getZoneID());
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", this.provider.networkName, 0);
            UMMobclickController.trackEvent("A_AdcolonyAd_VideoAd_onAdFailedToLoad", "no fill_requestTime_" + this.provider.videoRequestTime);
            this.provider.logVideoLoadFail(this.provider.networkName);
            // Video no-fills have no retry limit here; each one goes back through loadVideo.
            this.provider.loadVideo();
        }
    }
}
