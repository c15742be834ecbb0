/*
 * Handles AppLovin banner load results for an AppLovinAds wrapper. Success logs, tracks the
 * request time, sets bannerLoading and notifies the C++ side. Failure tracks the error code, then
 * retries through the wrapper's loadBanner() until its state counter passes retryCount.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import static obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController.trackEvent;
import static org.cocos2dx.lib.Cocos2dxHelper.sendCustomEventToCpp;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import game.sdk.util.log.Logger;

//banner 加载监听
class AppLovinBannerLoadListener implements AppLovinAdLoadListener {

    AppLovinBannerLoadListener(AppLovinAds applovinAdWrapper) {
        mAppLovinAdWrapper = applovinAdWrapper;
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        mAppLovinAdWrapper.logBannerLoadSuccess(mAppLovinAdWrapper.networkName);
        Logger.info(mAppLovinAdWrapper.TAG, "AppLovin BannerAd received ");
        trackEvent("Applovin_BannerAd_OnAdReceived", "_requestTime_" + mAppLovinAdWrapper.bannerRequestTime);
        mAppLovinAdWrapper.bannerLoading = true;
        sendCustomEventToCpp("onBannerAdReceive", mAppLovinAdWrapper.networkName);
    }

    @Override
    public void failedToReceiveAd(int code) {
        mAppLovinAdWrapper.logBannerLoadFail(mAppLovinAdWrapper.networkName);
        trackEvent("Applovin_BannerAd_OnAdFailedToLoad", String.valueOf(code) + "_requestTime_" + mAppLovinAdWrapper.bannerRequestTime);
        // state counts retries and is only raised here. If it starts at 0 with retryCount 2,
        // failures at state 0, 1 and 2 each notify C++ and reload, and the failure at state 3 only
        // logs, so no further load is requested.
        if (mAppLovinAdWrapper.state > mAppLovinAdWrapper.retryCount) {
            Logger.error("测试", "banenr appLovin 超过最大失败次数了");
        } else {
            Logger.error(mAppLovinAdWrapper.TAG, "FailloadAppLovinBanner: " + code);
            sendCustomEventToCpp("onBannerAdLoadFail", mAppLovinAdWrapper.networkName, code);
            mAppLovinAdWrapper.loadBanner();
            mAppLovinAdWrapper.state++;
        }

    }

    final AppLovinAds mAppLovinAdWrapper;
}
