/*
 * Relays AppLovin video load callbacks for an AppLovinAds owner to its load logging, to
 * UMMobclickController analytics tagged with the owner's videoRequestTime, and to native Cocos2d-x
 * code through sendCustomEventToCpp. A failed load asks the owner to load again at once, so
 * repeated failures cause repeated requests.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class AppLovinVideoListener implements AppLovinAdLoadListener {
    final AppLovinAds ad;

    AppLovinVideoListener(AppLovinAds ad) {
        this.ad = ad;
    }

    @Override
    public void adReceived(AppLovinAd loadedAd) {
        Logger.info(this.ad.TAG, "AppLovin Video received ");
        this.ad.logVideoLoadSuccess(this.ad.networkName);
        UMMobclickController.trackEvent("Applovin_VideoAd_onAdLoaded", "_requestTime_" + this.ad.videoRequestTime);
        // The flag is set before the native onVideoAdReceive event is sent in this same call.
        this.ad.rewardedShowPending = true;
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", this.ad.networkName);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        this.ad.logVideoLoadFail(this.ad.networkName);
        Logger.debug(this.ad.TAG, "AppLovin Video not received " + String.valueOf(errorCode));
        UMMobclickController.trackEvent("Applovin_VideoAd_onAdFailedToLoad", String.valueOf(errorCode) + "_requestTime_" + this.ad.videoRequestTime);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", this.ad.networkName, errorCode);
        // Retries the load right after the failure has been logged and reported to native code.
        this.ad.loadVideo();
    }
}
