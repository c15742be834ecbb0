/*
 * Relays MoPub rewarded-video callbacks to the shared MoPubAdManager, to analytics and to the
 * Cocos2d-x C++ layer, labelling C++ events with manager.networkName. A successful load marks the
 * manager ready only when MoPub confirms a video is available for that unit id. A load failure, a
 * playback error and a close each end by passing the unit id to manager.postAdEvent. Start, click
 * and completion only report.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.support.annotation.NonNull;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.Set;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;

import org.cocos2dx.lib.Cocos2dxHelper;

class MoPubVideoListener implements MoPubRewardedVideoListener {
    /**
     * Supplies networkName, TAG and videoRequestTime for the reports, and receives the readiness
     * flag and postAdEvent calls.
     */
    final MoPubAdManager manager;

    MoPubVideoListener(MoPubAdManager adManager) {
        manager = adManager;
    }

    @Override
    public void onRewardedVideoLoadSuccess(String adUnitId) {
        // The success is logged before availability is checked, so analytics counts a load even
        // when hasRewardedVideo returns false and C++ is never told.
        manager.logVideoLoadSuccess(manager.networkName);
        UMMobclickController.trackEvent("A_Mopub_VideoAd_onAdLoaded", "_requestTime_" + manager.videoRequestTime);
        game.sdk.util.log.Logger.log(manager.TAG, "onLoad " + adUnitId);
        try {
            if (MoPubRewardedVideos.hasRewardedVideo(adUnitId)) {
                manager.rewardedReady = true;
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", manager.networkName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            game.sdk.util.log.Logger.log(manager.TAG, e.getMessage());
        }
    }

    @Override
    public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
        manager.logVideoLoadFail(manager.networkName);
        game.sdk.util.log.Logger.log(manager.TAG, "onError");
        UMMobclickController.trackEvent("A_Mopub_VideoAd_onAdUnavailable", errorCode.name() + "_requestTime_" + manager.videoRequestTime);
        // C++ gets the MoPub error as its integer code, while analytics gets the enum name plus
        // the request time.
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", manager.networkName, errorCode.getIntCode());
        manager.postAdEvent(adUnitId);
    }

    @Override
    public void onRewardedVideoStarted(String adUnitId) {
        game.sdk.util.log.Logger.log(manager.TAG, "onAdStart");
        UMMobclickController.trackEvent("A_Mopub_VideoAd_onAdOpened", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", manager.networkName);
    }

    @Override
    public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
        game.sdk.util.log.Logger.log(manager.TAG, "onAdPlayEroor");
        UMMobclickController.trackEvent("A_Mopub_VideoAd_onAdShowToFail", "" + errorCode.getIntCode());
        // Every playback error reaches C++ under this one event name, without network name or
        // error code; the code goes only to analytics.
        Cocos2dxHelper.sendCustomEventToCpp("OnShowVideoFailByLowMemorry");
        game.sdk.util.log.Logger.log(manager.TAG, manager.networkName + " show Video fail");
        manager.postAdEvent(adUnitId);
    }

    @Override
    public void onRewardedVideoClicked(@NonNull String s) {
        game.sdk.util.log.Logger.log(manager.TAG, "onRewardedVideoClicked");
        UMMobclickController.trackEvent("A_Mopub_VideoAd_onVideoClicked", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", manager.networkName);
    }

    @Override
    public void onRewardedVideoClosed(String adUnitId) {
        UMMobclickController.trackEvent("A_Mopub_VideoAd_onAdClosed", null);

        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", manager.networkName);
        // After a close, the unit id goes back through postAdEvent, the same path taken after a
        // load failure or a playback error.
        manager.postAdEvent(adUnitId);
    }

    @Override
    public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
        game.sdk.util.log.Logger.log(manager.TAG, "onRewardedVideoCompleted");
        UMMobclickController.trackEvent("A_Mopub_VideoAd_onVideoCompleted", null);
        // Completion reaches C++ without a network name, and adUnitIds and reward are not read.
        Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
    }
}
