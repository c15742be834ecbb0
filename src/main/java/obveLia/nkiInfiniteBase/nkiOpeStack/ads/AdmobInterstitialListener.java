/*
 * Relays AdMob interstitial callbacks for the "Admob_Low" slot to analytics events, to the C++
 * side through Cocos2dxHelper and to shared state on the AdmobManager. A load sets the manager's
 * lowInterstitialLoaded flag and the static MediationManager.fullscreenAdReceived flag. A failed
 * load reloads up to a retry limit, and a close always reloads so the next ad is prepared.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.google.android.gms.ads.AdListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class AdmobInterstitialListener extends AdListener {
    final AdmobManager adController;

    AdmobInterstitialListener(AdmobManager adController) {
        this.adController = adController;
    }

    @Override
    public void onAdLoaded() {
        Logger.info(adController.tag3, "Admob2 received ");
        UMMobclickController.trackEvent("com_google_lib_InterstitialAd_onAdLoaded", null);
        adController.lowInterstitialLoaded = true;
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", "Admob_Low");
        MediationManager.fullscreenAdReceived = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Logger.info(adController.tag3, "Admob2 onAdFailedToLoad to load " + String.valueOf(errorCode));
        // Retries while adState is at most retryCount, then only logs. For example, with
        // retryCount 2 and adState starting at 0, failures seen at 0, 1 and 2 each reload, and the
        // next failure stops. This listener only ever increases adState.
        if (adController.adState <= adController.retryCount) {
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", "Admob_Low", errorCode);
            adController.loadLowInterstitial();
            adController.adState = adController.adState + 1;
            UMMobclickController.trackEvent("com_google_lib_InterstitialAd_onAdFailedToLoad", String.valueOf(errorCode));
        } else {
            Logger.debug("测试", "fullscreen admob 超过最大失败次数了");
        }
    }

    @Override
    public void onAdOpened() {
        Logger.info(adController.tag3, "Admob2 onAdOpened ");
        UMMobclickController.trackEvent("com_google_lib_InterstitialAd_onAdOpened", null);
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", "Admob_Low");
    }

    @Override
    public void onAdClosed() {
        Logger.info(adController.tag3, "onAdClosed to load");
        // Reloading straight after the close readies the next interstitial, and this path has no
        // retry cap.
        adController.loadLowInterstitial();
        UMMobclickController.trackEvent("com_google_lib_InterstitialAd_onAdClosed", null);
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", "Admob_Low");
    }

    @Override
    public void onAdLeftApplication() {
        Logger.info(adController.tag3, "Admob onAdLeftApplication ");
        UMMobclickController.trackEvent("com_google_lib_InterstitialAd_onAdLeftApplication", null);
    }
}
