/*
 * Each IronSource interstitial callback logs and records a tracking event. The load, open and
 * close callbacks also notify the Cocos2d-x side with the adapter's networkName. A close always
 * calls the adapter's load() again, so a new interstitial is requested after every show. A load
 * failure calls load() only until errorCount passes retryCount.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Forwards IronSource interstitial callbacks to the adapter's state, the event tracker and the
 * Cocos2d-x side. The adapter flag and the global MediationManager.fullscreenAdReceived are both set on ready.
 */
class InterstitialListenerImpl implements InterstitialListener {
    final IronSourceAdapter manager;

    InterstitialListenerImpl(IronSourceAdapter manager) {
        this.manager = manager;
    }

    @Override
    public void onInterstitialAdReady() {
        manager.logFullscreenLoadSuccess(manager.networkName);
        Logger.info(manager.logTag,"IronSource FullScreenAd received ");
        // fullscreenRequestTime is appended to the tracking label as it stands; this listener
        // never sets it.
        UMMobclickController.trackEvent("A_ironSource_FullScreenAd_OnAdReceived","_requestTime_"+ manager. fullscreenRequestTime);

        manager.interstitialReady= true;
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", manager.networkName);
        MediationManager.fullscreenAdReceived = true;
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        try {
            manager.logFullscreenLoadFail(manager.networkName);

            UMMobclickController.trackEvent("A_ironSource_FullScreenAd_onError",ironSourceError.getErrorCode()+"_requestTime_"+ manager.fullscreenRequestTime);
            // Retries continue while errorCount ≤ retryCount. With retryCount 2 and errorCount
            // starting at 0, the failures at counts 0, 1 and 2 each notify C++, raise the count
            // and reload. The fourth failure stops here.
            if (manager.errorCount>manager.retryCount){
                // too many failed loads: stop retrying
                Logger.debug("测试","fullscreen ironsource 超过最大失败次数了");
                // Returning here also skips the failure log after the try block, and no
                // onFullscreenAdLoadFail event reaches C++ for this failure.
                return;
            } else {
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", manager.networkName, ironSourceError.getErrorCode());
                manager.errorCount++;
                manager.load();
            }

        } catch (Exception e) {
            // An exception from the tracking, bridge or reload calls is printed, and execution
            // then continues to the log line below.
            e.printStackTrace();
        }

        Logger.info(manager.logTag,"IronSource onAdFailedToLoad to load "+ironSourceError.getErrorCode());

    }

    @Override
    public void onInterstitialAdOpened() {
        Logger.info(manager.logTag,"IronSource onAdOpened ");
        UMMobclickController.trackEvent("A_ironSource_FullScreenAd_adDisplayed",null);
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", manager.networkName);
    }

    @Override
    public void onInterstitialAdClosed() {
        Logger.info(manager.logTag,"onIronSourceClosed to load");
        // The next interstitial is requested as soon as this one closes, before the tracking and
        // C++ events. This reload does not change errorCount.
        manager.load();
        UMMobclickController.trackEvent("A_ironSource_FullScreenAd_onClosed",null);
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", manager.networkName);


    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        UMMobclickController.trackEvent("A_ironSource_FullScreenAd_onInterstitialAdShowSucceeded",null);
        Logger.info(manager.logTag,"onIronSourceClosed to onInterstitialAdShowSucceeded");


    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        Logger.info(manager.logTag,"onIronSourceClosed to onInterstitialAdShowFailed");
        UMMobclickController.trackEvent("A_ironSource_FullScreenAd_onInterstitialAdShowFailed",null);
    }

    @Override
    public void onInterstitialAdClicked() {
        Logger.info(manager.logTag,"IronSource onAdLeftApplication ");

        UMMobclickController.trackEvent("A_ironSource_FullScreenAd_onAdClicked",null);


    }
}
