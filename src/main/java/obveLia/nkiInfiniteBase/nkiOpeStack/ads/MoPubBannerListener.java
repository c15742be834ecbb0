/*
 * Passes MoPub banner callbacks for a MoPubAdManager on to analytics, logging and the Cocos2d-x
 * C++ layer, and updates that manager's banner state. A successful load flags the matching slot in
 * bannerVisible and may show the banner at once. A failure reloads through the manager until its
 * state counter passes retryCount. Click, expand and collapse callbacks are only logged and
 * tracked. The listener reads and writes the manager's fields directly, so it shares that state
 * with any other code that uses the same manager.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.BannerAd;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class MoPubBannerListener implements MoPubView.BannerAdListener {
    final MoPubAdManager controller;

    MoPubBannerListener(MoPubAdManager moPubAdManager) {
        this.controller = moPubAdManager;
    }

    @Override
    public void onBannerLoaded(MoPubView moPubView) {
        this.controller.logBannerLoadSuccess(this.controller.networkName);
        Logger.logInfo(this.controller.TAG, this.controller.networkName + " onBannerLoaded  ");
        Logger.logInfo(this.controller.TAG, " getAdUnitId:  " + moPubView.getAdUnitId());
        UMMobclickController.trackEvent("A_MoPub_BannerAd_OnAdReceived", "_requestTime_" + this.controller.bannerRequestTime);
        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive", this.controller.networkName);
        try {
            // Each index whose configured ad unit id equals the loaded view's id is flagged, so
            // duplicate ids in bannerAdUnitIds flag every match. If bannerVisible is shorter than
            // bannerAdUnitIds, the out-of-range write is caught below.
            for (int i = 0; i < this.controller.bannerAdUnitIds.length; i++) {
                if (moPubView.getAdUnitId().equals(this.controller.bannerAdUnitIds[i])) {
                    String str = this.controller.TAG;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(this.controller.networkName);
                    stringBuilder.append(" moPubView.getAdUnitId() i  ");
                    stringBuilder.append(i);
                    stringBuilder.append(moPubView.getAdUnitId());
                    Logger.logInfo(str, stringBuilder.toString());
                    this.controller.bannerVisible[i] = true;
                }
            }
        } catch (Exception e) {
            // Any failure in the loop, such as a null ad unit id, is logged and swallowed so that
            // the show check below still runs.
            e.printStackTrace();
            Logger.logError(this.controller.TAG, e.getMessage());
        }
        // The banner is shown only when the game has asked for banners, no show is already
        // pending, and the mediation time gate allows it; otherwise the loaded banner waits.
        if (true == BannerAd.bannerInitRequested && true != BannerAd.bannerShowRequested && MediationManager.isAllowedByTime()) {
            this.controller.showBannerAd();
        }
    }

    @Override
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
        this.controller.logBannerLoadFail(this.controller.networkName);
        UMMobclickController.trackEvent("A_Moupub_BannerAd_OnAdFailedToLoad", String.valueOf(moPubErrorCode.getIntCode()) + "_requestTime_" + this.controller.bannerRequestTime);
        Logger.logInfo(this.controller.TAG, this.controller.networkName + " onBannerFailed  ");
        // Once state exceeds retryCount, the failure is still tracked, but the C++ side is not
        // told and no reload follows.
        if (this.controller.state > this.controller.retryCount) {
            Logger.logError("测试", "banenr facebook 超过最大失败次数了");
            return;
        }
        Logger.logError(this.controller.TAG, "mopub监听  横幅广告加载失败！  错误码为：" + moPubErrorCode.getIntCode());
        Logger.logError(this.controller.TAG, "mopub监听  横幅广告加载失败！  错误信息为：" + moPubErrorCode);
        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail", this.controller.networkName, moPubErrorCode.getIntCode());
        if (this.controller.state > this.controller.retryCount) {
            Logger.logError("测试", "banner mopub 超过最大失败次数了");
            return;
        }
        // The reload comes first and the count second. With retryCount 2, reloads happen at state
        // 0, 1 and 2, and the fourth failure, at state 3, stops.
        this.controller.loadBanner();
        this.controller.state++;
    }

    @Override
    public void onBannerClicked(MoPubView moPubView) {
        Logger.logInfo(this.controller.TAG, "MoPub onBannerClicked  ");
        UMMobclickController.trackEvent("A_Moupub_BannerAd_OnAdClicked", null);
    }

    @Override
    public void onBannerExpanded(MoPubView moPubView) {
        Logger.logInfo(this.controller.TAG, "MoPub onBannerExpanded  ");
        UMMobclickController.trackEvent("A_Moupub_BannerAd_OnAdExpanded", null);
    }

    @Override
    public void onBannerCollapsed(MoPubView moPubView) {
        Logger.logInfo(this.controller.TAG, "MoPub onBannerCollapsed  Sent when an expanded banner has collapsed back to its original size");
        UMMobclickController.trackEvent("A_Moupub_BannerAd_OnAdCollapsedd", null);
    }
}
