package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.google.android.gms.ads.AdListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Interstitial callbacks for AdmobMediation; every field it touches is static on that class.
 */
final class AdmobInterstitialListener2 extends AdListener {
        @Override
        public void onAdLoaded() {
            Logger.debug(AdmobMediation.logTag, "AdmobMediation received ");
            UMMobclickController.trackEvent("I_AdmobMediation_lib_InterstitialAd_onAdLoaded", null);
            // 广告接收
            AdmobMediation.fullscreenLoaded = true;
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", AdmobMediation.mediationName);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Logger.debug(AdmobMediation.logTag, "AdmobMediation onAdFailedToLoad to load " + String.valueOf(errorCode));
            // 广告加载失败.
            if (AdmobMediation.loadCounter <= AdmobMediation.maxRetries) {
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", AdmobMediation.mediationName, errorCode);
                // The next load is started before loadCounter is raised.
                AdmobMediation.loadFullscreenAd();
                AdmobMediation.loadCounter++;

                UMMobclickController.trackEvent("I_AdmobMediation_lib_InterstitialAd_onAdFailedToLoad", String.valueOf(errorCode));
            }
        }

        @Override
        public void onAdOpened() {
            Logger.debug(AdmobMediation.logTag, "Admob onAdOpened ");
            // Marks the ad loaded on open as well, so the flag stays true while the ad is on
            // screen.
            AdmobMediation.fullscreenLoaded = true;
            UMMobclickController.trackEvent("I_AdmobMediation_lib_InterstitialAd_onAdOpened", null);
            //广告打开
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", AdmobMediation.mediationName);
        }

        @Override
        public void onAdLeftApplication() {
            Logger.debug(AdmobMediation.logTag, "Admob onAdLeftApplication ");
            UMMobclickController.trackEvent("I_AdmobMediation_lib_InterstitialAd_onAdLeftApplication", null);
        }

        @Override
        public void onAdClosed() {
            Logger.debug(AdmobMediation.logTag, "onAdClosed to load");
            // 广告关闭
            UMMobclickController.trackEvent("I_AdmobMediation_lib_InterstitialAd_onAdClosed", null);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", AdmobMediation.mediationName);
            // 收到关闭后，加载下一条广告.
            AdmobMediation.loadFullscreenAd();
        }
    }
