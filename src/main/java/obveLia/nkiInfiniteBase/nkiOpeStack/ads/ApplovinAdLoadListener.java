/*
 * Handles AppLovin rewarded load results for an AppLovinAds instance. A received ad sets
 * rewarded2ShowPending and notifies C++ with "Applovin_High". A failure reports the error code to
 * analytics and C++, then calls reloadRewarded2Ad.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class ApplovinAdLoadListener implements AppLovinAdLoadListener {
    final AppLovinAds adapter;

    ApplovinAdLoadListener(AppLovinAds p) {
        adapter = p;
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        Logger.debug(adapter.TAG, "AppLovin2 Video received ");
        UMMobclickController.trackEvent("Applovin_VideoAd_onAdLoaded", "");
        adapter.rewarded2ShowPending = true;
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", "Applovin_High");
    }

    @Override
    public void failedToReceiveAd(int i) {
        Logger.error(adapter.TAG, "AppLovin2 Video not received " + String.valueOf(i));
        UMMobclickController.trackEvent("Applovin_VideoAd_onAdFailedToLoad", String.valueOf(i));
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", "Applovin_High", i);
        // The reload follows every failure, and this listener keeps no count of attempts.
        adapter.reloadRewarded2Ad();
    }
}
