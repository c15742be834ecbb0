/*
 * Receives Unity Ads callbacks for a UnityAdsNetwork and turns them into analytics events, C++
 * notifications and new loads. Start and finish events are routed by placement id to a rewarded
 * video path or a fullscreen path. Errors are routed by the network's adFormat field, since that
 * callback carries no placement id. Fullscreen error retries are capped by errorCount against
 * retryCount; video error retries are not.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import static obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController.trackEvent;
import static org.cocos2dx.lib.Cocos2dxHelper.sendCustomEventToCpp;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.misc.Utilities;

import game.sdk.util.log.Logger;

class UnityAdsListener implements IUnityAdsListener {
    UnityAdsListener(UnityAdsNetwork unityAdsNetwork) {
        mUnityAdsNetwork = unityAdsNetwork;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        Logger.info(mUnityAdsNetwork.tag, "onUnityAdsReady: " + placementId);
        // Readiness is handed to AdReceivedNotifier, which is run on the UI thread with this
        // listener and the placement id.
        Utilities.runOnUiThread(new AdReceivedNotifier(this, placementId));
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        Logger.info(mUnityAdsNetwork.tag, "onUnityAdsStart: " + placementId);

        // Matching is case-sensitive. "mediationVideo_2" takes the video path and "video" the
        // fullscreen path, while an id like "MediationVideo" matches neither.
        if (placementId.equals("rewardedVideo") || placementId.contains("mediationvideo") || placementId.contains("mediationVideo")) {
            trackEvent("A_Unity_VideoAd_onAdOpened", "A_Unity_VideoAd_onAdOpened");
            sendCustomEventToCpp("onVideoAdDisplayed", mUnityAdsNetwork.adNetworkName);
        }

        if (placementId.equals("video") || placementId.contains("mediationfullscreen")) {
            trackEvent("A_Unity_FullScreenAd_adDisplayed", null);
            sendCustomEventToCpp("onFullscreenAdOpen", mUnityAdsNetwork.adNetworkName);
        }
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        Logger.info(mUnityAdsNetwork.tag, "onUnityAdsFinish: " + placementId + " - " + finishState);

        if (placementId.equals("rewardedVideo") || placementId.contains("mediationvideo") || placementId.contains("mediationVideo")) {

            // Only a COMPLETED finish sends onVideoCompleted; the hidden event, close tracking and
            // reload follow any finish state.
            if (finishState == UnityAds.FinishState.COMPLETED) {
                trackEvent("A_Unity_VideoAd_onVideoCompleted", null);
                sendCustomEventToCpp("onVideoCompleted");
            }
            sendCustomEventToCpp("onVideoAdHidden", mUnityAdsNetwork.adNetworkName);
            trackEvent("A_Unity_VideoAd_onVideoClosed", null);
            // After a rewarded video closes, loadVideo() runs to prepare the next one.
            mUnityAdsNetwork.loadVideo();
        }

        if (placementId.equals("video") || placementId.contains("mediationfullscreen")) {
            trackEvent("A_Unity_FullScreenAd_onClosed", null);
            // The fullscreen reload is requested before C++ hears of the close.
            mUnityAdsNetwork.load();
            sendCustomEventToCpp("onFullscreenAdClose", mUnityAdsNetwork.adNetworkName);
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        Logger.info(mUnityAdsNetwork.tag, "onUnityAdsError: " + unityAdsError + " - " + s);
        if (mUnityAdsNetwork.adFormat.equals("rewardedVideo")) {
            //视频广告加载失败
            mUnityAdsNetwork.logVideoLoadFail(mUnityAdsNetwork.adNetworkName);
            trackEvent("A_Unity_VideoAd_onAdFailedToLoad", s + "_requestTime_" + mUnityAdsNetwork.videoRequestTime);
            // The error enum's ordinal is passed as the failure code.
            sendCustomEventToCpp("onVideoAdLoadFail", mUnityAdsNetwork.adNetworkName, (unityAdsError).ordinal());
            // This retry has no limit, unlike the fullscreen branch below.
            mUnityAdsNetwork.loadVideo();
        }

        if (mUnityAdsNetwork.adFormat.equals("video")) {
            //全屏广告加载失败
            mUnityAdsNetwork.logFullscreenLoadFail(mUnityAdsNetwork.adNetworkName);
            trackEvent("A_Unity_FullScreenAd_onError", s + "_requestTime_" + mUnityAdsNetwork.fullscreenRequestTime);
            // errorCount is only raised here. Starting from 0 with retryCount 2, errors at counts
            // 0, 1 and 2 notify C++ and reload, and later errors only log.
            if (mUnityAdsNetwork.errorCount > mUnityAdsNetwork.retryCount) {
                Logger.error("测试", "fullscreen unity 超过最大失败次数了");
            } else {
                sendCustomEventToCpp("onFullscreenAdLoadFail", mUnityAdsNetwork.adNetworkName, (unityAdsError).ordinal());
                mUnityAdsNetwork.load();
                mUnityAdsNetwork.errorCount++;
            }
        }
    }

    final UnityAdsNetwork mUnityAdsNetwork;
}
