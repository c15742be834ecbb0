/*
 * Handles AdMob banner callbacks for an AdmobManager host: each callback records an analytics
 * event, and load results are also passed to the Cocos2d-x native layer with the host's platform
 * name. On success the host is marked as having a loaded banner. Failures trigger a reload through
 * the host until its state counter passes retryCount.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.google.android.gms.ads.AdListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.BannerAd;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class AdmobBannerListener extends AdListener {
    final AdmobManager host;
    AdmobBannerListener(AdmobManager host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded() {
        host.logBannerLoadSuccess(host.platformName);
        UMMobclickController.trackEvent("Admob_BannerAd_OnAdLoaded", "_requestTime_" + host.bannerRequestTime);
        host.bannerLoaded = true;
        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive", host.platformName);

        // Shows the banner straight away only if a banner was requested at init, none has been
        // shown yet, and the time gate allows it; otherwise the loaded banner waits for a later
        // show call.
        if (true == BannerAd.bannerInitRequested && BannerAd.bannerShowRequested != true &&  MediationManager.isAllowedByTime()) {
            host.showBannerAd();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        host.logBannerLoadFail(host.platformName);
        Logger.info(host.tag3,  "admob监听  横幅广告加载失败！  错误信息为：" + errorCode);

        UMMobclickController.trackEvent("Admob_BannerAd_OnAdFailedToLoad",  String.valueOf(errorCode) + "_requestTime_" + host.bannerRequestTime);
        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail", host.platformName, errorCode);

        // The cap is checked before reloading and state is bumped after, so with state 0 and
        // retryCount 3, failures at state 0 to 3 each reload and the fifth failure, at state 4,
        // stops.
        if (host.state > host.retryCount) {
            Logger.info(host.tag3, "banenr admob 超过最大失败次数了");
            return;
        }

        host.loadBanner();
        host.state++;
    }

    @Override
    public void onAdOpened() {
        UMMobclickController.trackEvent("Admob_BannerAd_OnAdOpened", null);
    }

    @Override
    public void onAdClosed() {
        UMMobclickController.trackEvent("Admob_BannerAd_OnAdClosed", null);
    }

    @Override
    public void onAdLeftApplication() {
        // Leaving the application is reported under the click event name.
        UMMobclickController.trackEvent("Admob_BannerAd_OnAdClicked", null);
    }
}
