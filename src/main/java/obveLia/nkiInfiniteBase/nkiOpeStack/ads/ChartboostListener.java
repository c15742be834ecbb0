/*
 * Handles Chartboost SDK callbacks for both rewarded video and interstitials, turning each into
 * log lines, an analytics event and, for several, a custom event to the C++ side tagged with
 * host.networkName. It keeps load state on the shared ChartboostAds host: adLoaded for video and
 * sdkStarted for interstitials. Each flag is set when an ad is cached and cleared before each
 * reload. Video reloads on every reported failure and after each close. Interstitials reload after
 * each close but, on failure, only while host.errorCount stays within host.retryCount. The should*
 * callbacks always return true, so requests and displays are never blocked here.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class ChartboostListener extends ChartboostDelegate     {
    /**
     * Owner whose fields (tag, networkName, request times, counters, flags) this delegate reads
     * and writes, and whose load methods it calls to reload.
     */
    final ChartboostAds host;

    ChartboostListener(ChartboostAds host){
        this.host = host;
    }

    @Override
    public boolean shouldDisplayRewardedVideo(String s) {

        Logger.debug(host.tag, "shouldDisplayRewardedVideo:" + s);

        Logger.info(host.tag,
                String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", (s == null) ? "null" : s));
        return true;
    }

    @Override
    public void didCacheRewardedVideo(final String location) {
        Logger.debug(host.tag, "didCacheRewardedVideo:" + location);
        Logger.info(host.tag,
                String.format("DID CACHE REWARDED VIDEO: '%s'", (location == null) ? "null" : location));


        // Sets adLoaded before logging success and raising onVideoAdReceive. The analytics label
        // carries the request time as "_requestTime_" plus host.videoRequestTime.
        host.adLoaded = true;
        host.logVideoLoadSuccess(host.networkName);
        UMMobclickController.trackEvent("A_Chartboost_VideoAd_onAdLoaded", "_requestTime_" + host.videoRequestTime);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", host.networkName);

    }

    @Override
    public void didFailToLoadRewardedVideo(String s, CBError.CBImpressionError cbImpressionError) {
        // cbImpressionError is dereferenced here, so a null error would throw NullPointerException
        // before anything is reported.
        Logger.debug(host.tag, "didFailToLoadRewardedVideo++location"+ s +"++errorNmae"+ cbImpressionError.name());
        Logger.info(host.tag,
                String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s",
                        (s == null) ? "null" : s, cbImpressionError.name()));

        // Every error except INTERNET_UNAVAILABLE_AT_SHOW is reported and triggers an immediate
        // loadVideo with no retry limit. That one error is only logged and leaves adLoaded
        // unchanged.
        if(!"INTERNET_UNAVAILABLE_AT_SHOW".equals(cbImpressionError.name())) {
            host.logVideoLoadFail(host.networkName);
            UMMobclickController.trackEvent("A_Chartboost_VideoAd_onAdFailedToLoad", cbImpressionError.name() + "_requestTime_" + host.videoRequestTime);
            // The C++ side gets the enum ordinal as the error code, which depends on the
            // declaration order of CBImpressionError in the SDK.
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", host.networkName, cbImpressionError.ordinal());
            host.adLoaded = false;
            host.loadVideo();
        }

    }

    @Override
    public void didDismissRewardedVideo(String s) {
        Logger.debug(host.tag, "didDismissRewardedVideo："+ s);
        Logger.info(host.tag,
                String.format("DID DISMISS REWARDED VIDEO '%s'", (s == null) ? "null" : s));

    }

    @Override
    public void didCloseRewardedVideo(String s) {
        Logger.debug(host.tag, "didCloseRewardedVideo："+ s);
        Logger.info(host.tag,
                String.format("DID CLOSE REWARDED VIDEO '%s'", (s == null) ? "null" : s));
        UMMobclickController.trackEvent("A_Chartboost_VideoAd_onAdClosed", null);
        // adLoaded is cleared before loadVideo, so the flag reads false until
        // didCacheRewardedVideo sets it again for the new video.
        host.adLoaded = false;
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", host.networkName);
        host.loadVideo();
    }

    @Override
    public void didClickRewardedVideo(String s) {
        Logger.debug(host.tag, "didClickRewardedVideo："+ s);
        Logger.info(host.tag,
                String.format("DID CLICK REWARDED VIDEO '%s'", (s == null) ? "null" : s));

        UMMobclickController.trackEvent("A_Chartboost_VideoAd_onAdClicked", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", host.networkName);
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        Logger.debug(host.tag, "didCompleteRewardedVideo++location:" + location + "++reward："+ reward);
        Logger.info(host.tag,
                String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d",
                        (location == null) ? "null" : location, Integer.valueOf(reward)));

        UMMobclickController.trackEvent("A_Chartboost_VideoAd_onVideoCompleted", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted", host.networkName);
    }

    @Override
    public void didDisplayRewardedVideo(String s) {
        Logger.debug(host.tag, "didDisplayRewardedVideo:" + s);
        Logger.info(host.tag, String.format("DID DISPLAY REWARDED VIDEO '%s' FOR REWARD", s));

        UMMobclickController.trackEvent("A_Chartboost_VideoAd_onAdOpened", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", host.networkName);
    }

    @Override
    public void willDisplayVideo(String s) {
        Logger.debug(host.tag, "willDisplayVideo:" + s);
        Logger.info(host.tag,
                String.format("WILL DISPLAY VIDEO '%s", s));
    }

    @Override
    public boolean shouldRequestInterstitial(String location) {
        Logger.debug(host.tag, "shouldRequestInterstitial:" + location);
        Logger.info(host.tag,
                "SHOULD REQUEST INTERSTITIAL '" + ((location == null) ? "null" : location));

        return true;
    }

    @Override
    public boolean shouldDisplayInterstitial(String location) {
        Logger.debug(host.tag, "shouldDisplayInterstitial:" + location);
        Logger.info(host.tag,
                "SHOULD DISPLAY INTERSTITIAL '" + ((location == null) ? "null" : location));

        return true;
    }

    @Override
    public void didCacheInterstitial(String location) {
        Logger.debug(host.tag, "didCacheInterstitial:" + location);
        Logger.info(host.tag,
                "DID CACHE INTERSTITIAL '" + ((location == null) ? "null" : location));
        // Interstitial readiness is tracked through sdkStarted rather than adLoaded, and the label
        // carries host.fullscreenRequestTime.
        host.logFullscreenLoadSuccess(host.networkName);
        UMMobclickController.trackEvent("A_Chartboost_FullScreenAd_onAdLoaded", "_requestTime_" + host.fullscreenRequestTime);
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", host.networkName);
        host.sdkStarted = true;
    }

    @Override
    public void didFailToLoadInterstitial( String location, CBError.CBImpressionError error) {
        Logger.debug(host.tag, "didFailToLoadInterstitial++location:" + location + "++error："+ error.name());
        Logger.info(host.tag, "DID FAIL TO LOAD INTERSTITIAL '"
                + ((location == null) ? "null" : location) + " Error: " + error.name());

        // Load failure is logged and tracked on every call, even after the retry limit is reached.
        host.logFullscreenLoadFail(host.networkName);


        UMMobclickController.trackEvent("A_Chartboost_FullScreenAd_onAdFailedToLoad", error.name() + "_requestTime_" + host.fullscreenRequestTime);

        // Retries while errorCount is at most retryCount, incrementing after load(). For example,
        // with retryCount 1 and errorCount starting at 0, failures at counts 0 and 1 reload and a
        // third failure only logs. This delegate never resets errorCount.
        if (host.errorCount <= host.retryCount) {
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", host.networkName, error.ordinal());
            // sdkStarted is cleared before reloading, matching the close path.
            host.sdkStarted = false;
            host.load();
            host.errorCount++;
        } else {
            Logger.debug("测试", "fullscreen chartboots 超过最大失败次数了");
        }

    }

    @Override
    public void didDismissInterstitial(String location) {
        Logger.debug(host.tag, "didDismissInterstitial++location:" + location);
        Logger.info(host.tag, "DID DISMISS INTERSTITIAL: " + ((location == null) ? "null" : location));
    }

    @Override
    public void didCloseInterstitial( String location) {
        Logger.debug(host.tag, "didCloseInterstitial++location:" + location);
        Logger.info(host.tag,
                "DID CLOSE INTERSTITIAL: " + ((location == null) ? "null" : location));

        UMMobclickController.trackEvent("A_Chartboost_FullScreenAd_OnAdClosed", null);
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", host.networkName);
        // Each close clears sdkStarted and loads the next interstitial without checking
        // errorCount.
        host.sdkStarted = false;
        host.load();
    }

    @Override
    public void didClickInterstitial( String location) {
        Logger.debug(host.tag, "didClickInterstitial++location:" + location);
        Logger.info(host.tag,
                "DID CLICK INTERSTITIAL: " + ((location == null) ? "null" : location));

        // Interstitial clicks are only tracked, with no C++ event.
        UMMobclickController.trackEvent("A_Chartboost_FullScreenAd_OnAdClicked", null);
    }

    @Override
    public void didDisplayInterstitial( String location) {
        Logger.debug(host.tag, "didDisplayInterstitial++location:" + location);
        Logger.info(host.tag,
                "DID DISPLAY INTERSTITIAL: " + ((location == null) ? "null" : location));

        UMMobclickController.trackEvent("A_Chartboost_FullScreenAd_OnAdOpened", null);
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", host.networkName);
    }

    @Override
    public void didFailToRecordClick( String uri, CBError.CBClickError error) {
        Logger.debug(host.tag, "didFailToRecordClick++uri:" + uri + "++error："+ error.name());
        Logger.info(host.tag, "DID FAILED TO RECORD CLICK "
                + ((uri == null) ? "null" : uri) + ", error: " + error.name());
    }
}
