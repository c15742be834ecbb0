/*
 * Handles IronSource banner callbacks for an IronSourceAdapter. On a load it reports success,
 * marks the owner initialized, notifies native, and may show the banner automatically. On a
 * failure it reports the error code and calls owner.loadBanner() again, counting retries in
 * owner.state until the count exceeds retryCount. The click, open, close and leave callbacks only
 * send analytics or log.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.BannerAd;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class IronSourceBannerListener implements BannerListener {

    final IronSourceAdapter owner;

    IronSourceBannerListener(IronSourceAdapter ironSourceManager) {
        owner = ironSourceManager;
    }

    @Override
    public void onBannerAdLoaded() {
        owner.logBannerLoadSuccess(owner.networkName);
        UMMobclickController.trackEvent("A_IronSource_BannerAd_OnAdLoaded", "_requestTime_" + owner.bannerRequestTime);
        owner.initialized = true;
        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive", owner.networkName);
        // The banner is shown automatically only if one was requested at init, no show has been
        // requested yet, and MediationManager allows it by time. Any code that sets
        // bannerShowRequested, such as FacebookAdProvider.showBannerAd, blocks the automatic show.
        if (true == BannerAd.bannerInitRequested && true != BannerAd.bannerShowRequested
                && MediationManager.isAllowedByTime()) {
            owner.showBannerAd();
        }
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        try {
            owner.logBannerLoadFail(owner.networkName);
            UMMobclickController.trackEvent("A_IronSource_BannerAd_OnAdFailedToLoad", ironSourceError.getErrorCode() + "_requestTime_" + owner.bannerRequestTime);
            // With retryCount 3 the strict test allows retries at state 0 through 3, four in all.
            // The fifth failure stops.
            if (owner.state > owner.retryCount) {
                Logger.e("测试", "banenr ironsource 超过最大失败次数了");
            } else {
                Logger.e(owner.logTag, "IronSource监听  横幅广告加载失败！  错误信息为：" + ironSourceError.getErrorMessage());
                Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail", owner.networkName, ironSourceError.getErrorCode());
                // The reload is issued before the counter is incremented.
                owner.loadBanner();
                owner.state++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBannerAdClicked() {
        UMMobclickController.trackEvent("A_IronSource_BannerAd_OnAdClicked", null);
    }

    @Override
    public void onBannerAdScreenPresented() {
        UMMobclickController.trackEvent("A_IronSource_BannerAd_OnAdOpened", null);
    }

    @Override
    public void onBannerAdScreenDismissed() {
        UMMobclickController.trackEvent("A_IronSource_BannerAd_OnAdClosed", null);
    }

    @Override
    public void onBannerAdLeftApplication() {
        Logger.d(owner.logTag, "ironsource BannerAd onBannerAdLeftApplication ");
    }
}
