/*
 * Requests the next AppLovin fullscreen ad through the SDK ad service. The wrapper's
 * useAlternateTag flag picks one of two MediationManager zone ids, and results go to
 * interstitialAdLoadListener. Any exception is reported to the C++ side as a load failure.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import static org.cocos2dx.lib.Cocos2dxHelper.sendCustomEventToCpp;

import android.text.TextUtils;

import com.applovin.sdk.AppLovinSdk;

import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

/**
 * Loads the next AppLovin fullscreen ad for the configured zone.
 */
class AppLovinZoneLoader implements Runnable {

    AppLovinZoneLoader(AppLovinAds applovinAdWrapper) {
        mAppLovinAdWrapper = applovinAdWrapper;
    }

    @Override
    public void run() {
        Logger.info(mAppLovinAdWrapper.TAG, "loadAppLovin check");
        try {
            // Both pending flags are cleared before any check, so they end false even when no load
            // follows because interstitialAd is null or the zone id is empty.
            mAppLovinAdWrapper.fullscreenShowPending = false;
            mAppLovinAdWrapper.fullscreenRenderPending = false;
            if (mAppLovinAdWrapper.interstitialAd != null) {
                // Only this branch logs a load start. An empty zone id in either branch requests
                // nothing and triggers no callback.
                if (mAppLovinAdWrapper.useAlternateTag) {
                    if (!TextUtils.isEmpty(MediationManager.appLovinFullscreenZoneId)) {
                        AppLovinSdk.getInstance(MediationManager.activity).getAdService().loadNextAdForZoneId(MediationManager.appLovinFullscreenZoneId, mAppLovinAdWrapper.interstitialAdLoadListener);
                        mAppLovinAdWrapper.logFullscreenLoadStart(mAppLovinAdWrapper.networkName);
                    }
                } else {
                    if (!TextUtils.isEmpty(MediationManager.appLovinHighFullscreenZoneId)) {
                        AppLovinSdk.getInstance(MediationManager.activity).getAdService().loadNextAdForZoneId(MediationManager.appLovinHighFullscreenZoneId, mAppLovinAdWrapper.interstitialAdLoadListener);
                    }
                }
            }
        } catch (Exception e) {
            // The catch spans both branches, so failure is reported with code -1 under networkName
            // and under Applovin_High alike.
            e.printStackTrace();
            Logger.error("测试", e.getMessage());
            sendCustomEventToCpp("onFullscreenAdLoadFail", mAppLovinAdWrapper.networkName, -1);
            sendCustomEventToCpp("onFullscreenAdLoadFail", "Applovin_High", -1);
        }
    }

    final AppLovinAds mAppLovinAdWrapper;
}
