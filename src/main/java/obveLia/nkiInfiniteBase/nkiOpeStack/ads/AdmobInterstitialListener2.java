/*
 * Relays Google Mobile Ads interstitial events to analytics and to the Cocos2d-x native side,
 * reading and updating static state on IntentExtras. On a load failure it reports the failure and
 * requests again while IntentExtras.loadCounter is at most maxRetries. After a close it always
 * requests the next ad, so one interstitial is kept loading between showings. The counter is only
 * increased here, and nothing in this file resets it.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.google.android.gms.ads.AdListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Interstitial callbacks for IntentExtras; every field it touches is static on that class.
 */
final class AdmobInterstitialListener2 extends AdListener {
        @Override
        public void onAdLoaded() {
            Logger.debug(IntentExtras.logTag, "IntentExtras received ");
            UMMobclickController.trackEvent("I_AdmobMediation_lib_InterstitialAd_onAdLoaded", null);
            // 广告接收
            IntentExtras.fullscreenLoaded = true;
            // The loaded flag is set before native code is told, so a show triggered by this event
            // already sees the ad as loaded.
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", IntentExtras.mediationName);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Logger.debug(IntentExtras.logTag, "IntentExtras onAdFailedToLoad to load " + String.valueOf(errorCode));
            // 广告加载失败.
            if (IntentExtras.loadCounter <= IntentExtras.maxRetries) {
                // Because the test is <= and the counter is raised only after the reload call, a
                // counter starting at 0 with maxRetries 3 allows four reloads (at counts 0, 1, 2
                // and 3), after which failures are neither reported nor retried.
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", IntentExtras.mediationName, errorCode);
                IntentExtras.loadFullscreenAd();
                IntentExtras.loadCounter++;

                UMMobclickController.trackEvent("I_AdmobMediation_lib_InterstitialAd_onAdFailedToLoad", String.valueOf(errorCode));
            }
        }

        @Override
        public void onAdOpened() {
            Logger.debug(IntentExtras.logTag, "Admob onAdOpened ");
            // Opening sets the loaded flag too; no callback in this listener clears it, so it
            // stays true after the ad closes.
            IntentExtras.fullscreenLoaded = true;
            UMMobclickController.trackEvent("I_AdmobMediation_lib_InterstitialAd_onAdOpened", null);
            //广告打开
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", IntentExtras.mediationName);
        }

        @Override
        public void onAdLeftApplication() {
            Logger.debug(IntentExtras.logTag, "Admob onAdLeftApplication ");
            UMMobclickController.trackEvent("I_AdmobMediation_lib_InterstitialAd_onAdLeftApplication", null);
        }

        @Override
        public void onAdClosed() {
            Logger.debug(IntentExtras.logTag, "onAdClosed to load");
            // 广告关闭
            UMMobclickController.trackEvent("I_AdmobMediation_lib_InterstitialAd_onAdClosed", null);
            // Close is reported before the next load starts, so native code hears the close before
            // any callback from the new request.
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", IntentExtras.mediationName);
            // 收到关闭后，加载下一条广告.
            IntentExtras.loadFullscreenAd();
        }
    }
