/*
 * Tracks the ironSource rewarded video for an IronSourceAdapter and keeps its rewardedReady flag
 * in step with availability. Each event goes to analytics, and most also go to the Cocos2d-x C++
 * side tagged with the adapter's networkName. Availability changes act as the load signal: true
 * sets rewardedReady and reports a received ad, while false clears it and logs a failed load.
 * Closing the video or failing to show it clears rewardedReady and calls loadVideo, so a new video
 * is requested after each shown or failed one.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class IronSourceRewardedListener implements RewardedVideoListener {
    final IronSourceAdapter adapter;

    IronSourceRewardedListener(IronSourceAdapter p) {
        adapter = p;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        UMMobclickController.trackEvent("A_ironSource_VideoAd_onAdOpened", "A_ironSource_VideoAd_onAdOpened");
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", adapter.networkName);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Logger.debug(adapter.logTag, "onRewardedVideoAdClosed :");
        // Cleared first, so the adapter no longer reports the finished video as ready.
        adapter.rewardedReady = false;
        UMMobclickController.trackEvent("A_ironSource_VideoAd_onVideoClosed", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", adapter.networkName);
        // Both close and show-failure clear availability and then call loadVideo.
        adapter.loadVideo();
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        // ironSource reports load state only through this flag, not through separate success and
        // failure callbacks.
        if (available) {
            adapter.logVideoLoadSuccess(adapter.networkName);
            Logger.debug(adapter.logTag, "onRewardedVideoAvailabilityChanged :" + available);
            adapter.rewardedReady = true;
            // The load event carries requestTime, read after showFullscreen has already been called
            // above.
            UMMobclickController.trackEvent("A_ironSource_VideoAd_onAdLoad", "_requestTime_" + adapter.videoRequestTime);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", adapter.networkName);
        } else {
            // When no video is available, readiness is cleared without notifying C++; only the
            // load-fail log and the debug line record it.
            adapter.rewardedReady = false;
            adapter.logVideoLoadFail(adapter.networkName);
            Logger.debug(adapter.logTag, "onRewardedVideoAvailabilityChanged :" + available);
        }
    }

    @Override
    public void onRewardedVideoAdStarted() {
        UMMobclickController.trackEvent("A_ironSource_VideoAd_onAdStarted", "com_ironSource_lib_VideoAd_onAdStarted");
    }

    @Override
    public void onRewardedVideoAdEnded() {
        Logger.debug(adapter.logTag, "ironSource onRewardedVideoAdEnded ");
        UMMobclickController.trackEvent("A_ironSource_VideoAd_onRewardedVideoAdEnded", "");
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        Logger.debug(adapter.logTag, "ironSource onVideoCompleted ");
        // Placement may be null. Its reward details are only logged, and the completion is
        // reported to analytics and C++ either way.
        if (placement != null) {
            Logger.debug(adapter.logTag, placement.getRewardName());
            Logger.debug(adapter.logTag, placement.getPlacementName());
            Logger.debug(adapter.logTag, "" + placement.getRewardAmount());
        }

        UMMobclickController.trackEvent("A_ironSource_VideoAd_onVideoCompleted", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        adapter.rewardedReady = false;
        Logger.debug(adapter.logTag, "IronSource onVideoFail code:" + error.getErrorCode());
        UMMobclickController.trackEvent("A_ironSource_VideoAd_onAdShowToFail", "" + error.getErrorCode());
        // Every show failure reaches C++ as the same low-memory event whatever the error code; the
        // code itself goes only to analytics and the log.
        Cocos2dxHelper.sendCustomEventToCpp("OnShowVideoFailByLowMemorry");
        Logger.error(adapter.logTag, "onIronSource show Video fail");
        adapter.loadVideo();
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        // Clicks are tracked under the analytics name for leaving the application.
        UMMobclickController.trackEvent("A_ironSource_VideoAd_onAdLeftApplication", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", adapter.networkName);
    }
}
