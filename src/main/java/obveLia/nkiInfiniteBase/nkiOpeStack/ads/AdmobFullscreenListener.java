package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.google.android.gms.ads.AdListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * AdMob interstitial listener that reloads after a close and after each failure up to the owner's
 * retry limit, and forwards each event to native code.
 */
class AdmobFullscreenListener extends AdListener {
    final AdmobManager owner;

    AdmobFullscreenListener(AdmobManager manager) {
        this.owner = manager;
    }

    @Override
    public void onAdClosed() {
        Logger.debug(this.owner.tag3, "onAdClosed to load");
        // Reloads before reporting the close, so the next interstitial is requested as soon as
        // this one is dismissed.
        this.owner.load();
        UMMobclickController.trackEvent("com_google_lib_InterstitialAd_onAdClosed",null);
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", this.owner.platformName);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // logClick is called on a load failure here, not on a click.
        this.owner.logFullscreenLoadFail(this.owner.platformName);
        UMMobclickController.trackEvent("com_google_lib_InterstitialAd_onAdFailedToLoad",String.valueOf(errorCode)+"_requestTime_"+this.owner.fullscreenRequestTime);
        Logger.debug(this.owner.tag3, "Admob onAdFailedToLoad to load " + String.valueOf(errorCode));
        // stop retrying once the failure count exceeds the limit
        if (this.owner.errorCount > this.owner.retryCount) {
            Logger.error("测试","fullscreen admob 超过最大失败次数了");
        } else {
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdLoadFail", this.owner.platformName, errorCode);
            // The count is raised only after load() is called; if that load fails at once and
            // calls back in the same stack, it sees the old count.
            this.owner.load();
            this.owner.errorCount = 1 + this.owner.errorCount;
        }
    }

    @Override
    public void onAdLeftApplication() {
        Logger.debug(this.owner.tag3, "Admob onAdLeftApplication ");
        UMMobclickController.trackEvent("com_google_lib_InterstitialAd_onAdLeftApplication",null);
    }

    @Override
    public void onAdLoaded() {
        Logger.debug(this.owner.tag3, "Admob received ");
        this.owner.logFullscreenLoadSuccess(this.owner.platformName);
        UMMobclickController.trackEvent("com_google_lib_InterstitialAd_onAdLoaded","_requestTime_"+this.owner.fullscreenRequestTime);
        this.owner.interstitialLoaded = true;
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdReceive", this.owner.platformName);
        // Sets a flag on the manager that is shared by every network, in addition to the per-owner
        // interstitialLoaded flag.
        MediationManager.fullscreenAdReceived = true;

    }

    @Override
    public void onAdOpened() {
        Logger.debug(this.owner.tag3, "Admob onAdOpened ");
        UMMobclickController.trackEvent("com_google_lib_InterstitialAd_onAdOpened",null);
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", this.owner.platformName);
    }
}
