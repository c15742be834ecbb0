/*
 * Handles MoPub interstitial callbacks for a MoPubAdManager. Each event goes to analytics through
 * UMMobclickController, to the C++ game side through Cocos2dxHelper, and to the log. A load
 * success sets the owner's fullscreenReady flag and the shared
 * MediationManager.fullscreenAdReceived flag. A dismissal clears fullscreenReady and calls
 * owner.onInterstitialReady, and a failure does the same while it is still under the retry limit.
 * The request time sent with load events comes from the owner's fullscreenRequestTime.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;

import org.cocos2dx.lib.Cocos2dxHelper;

class InterstitialAdListener2 implements MoPubInterstitial.InterstitialAdListener {
    final MoPubAdManager owner;

    @Override
    public void onInterstitialLoaded(MoPubInterstitial ad) {
      owner.logFullscreenLoadSuccess(owner.networkName);
      owner.fullscreenReady = true;
      UMMobclickController.trackEvent("A_Mopub_FullScreenAd_OnAdReceived", "_requestTime_" + owner.fullscreenRequestTime);
      Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", owner.networkName);
      MediationManager.fullscreenAdReceived = true;
      Logger.log(owner.TAG, "当前id :" + ad.getKeywords() + " 已经加载完成了");
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial ad, MoPubErrorCode errorCode) {
      owner.logFullscreenLoadFail(owner.networkName);
      Logger.log(owner.TAG, "onFullscreenError");
      Logger.log(owner.TAG, "mopub监听  插屏广告加载失败！  错误码为：" + errorCode.getIntCode());
      Logger.log(owner.TAG, "mopub监听  插屏广告加载失败！  错误信息为：" + errorCode);
      Logger.log(owner.TAG, "当前id :" + ad.getKeywords() + " 加载失败了");
      // The C++ side receives the numeric error code, while analytics gets the enum name joined
      // with the request time.
      Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", owner.networkName,errorCode.getIntCode());
      UMMobclickController.trackEvent("A_Mopub_FullScreenAd_onAdUnavailable", errorCode.name() + "_requestTime_" + owner.fullscreenRequestTime);
      // retry until the failure limit has been passed
      if (owner.errorCount > owner.retryCount) {
        Logger.log("测试", "fullscreen mopub 超过最大失败次数了");
      } else {
        owner.onInterstitialReady(ad);
        owner.errorCount += 1;
      }
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial ad) {
      Logger.log(owner.TAG, "onFullscreenAdStart");
      UMMobclickController.trackEvent("A_Mopub_FullScreenAd_adDisplayed",null);
      Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", owner.networkName);
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial ad) {
      Logger.log(owner.TAG, "onInterstitialClicked");
      UMMobclickController.trackEvent("A_Mopub_FullScreenAd_onAdClicked",null);
      Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClicked");
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial ad) {
      UMMobclickController.trackEvent("A_Mopub_FullScreenAd_onClosed",null);
      Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", owner.networkName);
      // The shown ad has been used, so readiness is dropped before the reload is requested through
      // onInterstitialReady.
      owner.fullscreenReady = false;
      owner.onInterstitialReady(ad);
    }



    InterstitialAdListener2(MoPubAdManager y) {
      this.owner=y;
    }
  }
