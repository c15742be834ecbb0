/*
 * Handles Facebook Audience Network interstitial callbacks for FacebookAdProvider. Each callback
 * logs, sends an analytics event, and forwards a fullscreen event to the Cocos2d-x side. A
 * successful load sets the provider's interstitialReady and the shared fullscreenAdReceived flag.
 * Dismissal starts a new load so another interstitial is ready next time. A load error retries
 * through load() until errorCount exceeds retryCount.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;

import org.cocos2dx.lib.Cocos2dxHelper;

class FacebookInterstitialListener implements InterstitialAdListener {
    final FacebookAdProvider provider;

    FacebookInterstitialListener(FacebookAdProvider facebookAdProvider) {
        this.provider = facebookAdProvider;
    }

    @Override
    public void onAdClicked(Ad ad) {
        UMMobclickController.trackEvent("Facebook_InterstitialAd_onAdClicked", null);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.provider.logFullscreenLoadSuccess(this.provider.networkName);
        Logger.info(this.provider.logTag, "Facebook onAdLoaded ");
        UMMobclickController.trackEvent("Facebook_InterstitialAd_onAdLoaded", "_requestTime_" + this.provider.fullscreenRequestTime);
        // interstitialReady is the provider's own flag; fullscreenAdReceived below is static and
        // shared by every network.
        this.provider.interstitialReady = true;
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", this.provider.networkName);
        MediationManager.fullscreenAdReceived = true;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Logger.log(this.provider.logTag, "Facebook onClosed");
        UMMobclickController.trackEvent("Facebook_InterstitialAd_onClosed", null);
        // The reload starts before the close event reaches the native layer.
        this.provider.load();
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", this.provider.networkName);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.provider.logFullscreenLoadFail(this.provider.networkName);
        UMMobclickController.trackEvent("Facebook_InterstitialAd_onError", Integer.toString(adError.getErrorCode()) + "_requestTime_" + this.provider.fullscreenRequestTime);
        Logger.info(this.provider.logTag, "Facebook onAdFailedToLoad to load,ErrorCode: " + Integer.toString(adError.getErrorCode()));
        Logger.info(this.provider.logTag, "Facebook onAdFailedToLoad to load,ErrorMessage:" + adError.getErrorMessage());
        // Stop reloading once the failure limit is exceeded.
        if (this.provider.errorCount > this.provider.retryCount) {
            Logger.log("测试", "fullscreen facebook 超过最大失败次数了");
            return;
        }
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", this.provider.networkName, adError.getErrorCode());
        this.provider.load();
        // The count rises only on the retry path, after load() has been called.
        this.provider.errorCount++;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Logger.info(this.provider.logTag, "Facebook adDisplayed ");
        UMMobclickController.trackEvent("Facebook_InterstitialAd_adDisplayed", null);
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", this.provider.networkName);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Impressions are only logged, with no analytics or native event.
        Logger.info(this.provider.logTag, "Facebook onLoggingImpression received ");
    }
}
