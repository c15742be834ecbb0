/*
 * Handles load results for the second AppLovin banner held by the shared AppLovinAds wrapper,
 * reporting each result to analytics and to the C++ side under the label Applovin_High. A received
 * ad sets the wrapper's banner2Loading flag. A failure asks the wrapper to reload until
 * retryCount2 exceeds retryCount.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;

import org.cocos2dx.lib.Cocos2dxHelper;

class AppLovinBanner2LoadListener implements AppLovinAdLoadListener {

    final AppLovinAds wrapper;

    AppLovinBanner2LoadListener(AppLovinAds wrapper) {
        this.wrapper = wrapper;
    }

    @Override // com.applovin.sdk.AppLovinAdLoadListener
    public void adReceived(AppLovinAd appLovinAd) {
        game.sdk.util.log.Logger.info(this.wrapper.TAG, "AppLovin2 BannerAd received ");
        UMMobclickController.trackEvent("Applovin_BannerAd_OnAdReceived", null);
        this.wrapper.banner2Loading = true;
        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdReceive", "Applovin_High");
    }

    @Override // com.applovin.sdk.AppLovinAdLoadListener
    public void failedToReceiveAd(int i) {
        // retryCount2 rises after reloadBanner2Ad. With retryCount 2, reloads run at counts 0, 1
        // and 2, and from the fourth failure on only this log line is written.
        if (this.wrapper.retryCount2 > this.wrapper.retryCount) {
            game.sdk.util.log.Logger.error("测试", "banen2 appLovin 超过最大失败次数了");
            return;
        }
        game.sdk.util.log.Logger.error(this.wrapper.TAG, "FailloadAppLovinBanner2: " + i);
        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdLoadFail", "Applovin_High", i);
        UMMobclickController.trackEvent("Applovin_BannerAd_OnAdFailedToLoad", String.valueOf(i));
        this.wrapper.reloadBanner2Ad();
        this.wrapper.retryCount2++;
    }
}
