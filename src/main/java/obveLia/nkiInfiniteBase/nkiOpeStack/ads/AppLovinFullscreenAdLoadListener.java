/*
 * Handles AppLovin fullscreen load results for an AppLovinAds owner. A received ad is stored on
 * the owner, marked as pending to show, and announced to the Cocos2d-x native side and to
 * analytics. The high zone and the normal zone set different owner flags and report under
 * different names. On a load failure the listener reports it and calls owner.load() again,
 * counting each retry in owner.errorCount. When a high zone id is configured, each retry flips
 * useAlternateTag, which decides how the next failure is reported.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.text.TextUtils;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class AppLovinFullscreenAdLoadListener implements AppLovinAdLoadListener {

    final AppLovinAds owner;

    AppLovinFullscreenAdLoadListener(AppLovinAds applovinSdkWrapper) {
        owner = applovinSdkWrapper;
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        Logger.d(owner.TAG, "AppLovin FullScreenAd received ");
        // The ad is stored before the zone check, so both branches keep the latest received ad on
        // the owner.
        owner.currentAd = appLovinAd;
        // Ads from the high zone are reported under their own name
        if (appLovinAd.getZoneId().equals(MediationManager.appLovinHighFullscreenZoneId)) {
            owner.fullscreenRenderPending = true;
            MediationManager.fullscreenAdReceived = true;
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", "Applovin_High");
            UMMobclickController.trackEvent("Applovin_FullScreenAd_OnAdReceived", null);
        } else {
            owner.logFullscreenLoadSuccess(owner.networkName);
            UMMobclickController.trackEvent("Applovin_FullScreenAd_OnAdReceived", "_requestTime_" + owner.fullscreenRequestTime);
            owner.fullscreenShowPending = true;
            MediationManager.fullscreenAdReceived = true;
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", owner.networkName);
        }
    }

    @Override
    public void failedToReceiveAd(int i) {
        if (owner.useAlternateTag) {
            owner.logFullscreenLoadFail(owner.networkName);
            UMMobclickController.trackEvent("Applovin_FullScreenAd_OnAdFailedToLoad", i + "_requestTime_" + owner.fullscreenRequestTime);
        } else {
            UMMobclickController.trackEvent("Applovin_FullScreenAd_OnAdFailedToLoad", String.valueOf(i));
        }
        Logger.e(owner.TAG, "FailloadAppLovin d to load : " + i);
        // Because the test is strict, a retryCount of 2 allows retries at errorCount 0, 1 and 2.
        // The fourth failure sees 3 > 2 and stops retrying.
        if (owner.errorCount > owner.retryCount) {
            Logger.e("测试", "fullscreen appLovin 超过最大失败次数了");
        } else {
            // Both failure events go to native on every retry, whichever zone actually failed.
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", owner.networkName, i);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", "Applovin_High", i);
            owner.load();
            owner.errorCount++;
            // Alternate between the zones when a high zone is configured
            if (!TextUtils.isEmpty(MediationManager.appLovinHighFullscreenZoneId)) {
                // The flag flips only when a high zone exists. Without one, useAlternateTag keeps
                // its value and every failure is reported the same way.
                owner.useAlternateTag = !owner.useAlternateTag;
            }
        }
    }
}
