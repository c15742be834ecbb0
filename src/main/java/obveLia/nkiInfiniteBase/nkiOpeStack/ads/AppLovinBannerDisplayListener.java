/*
 * Handles AppLovin display callbacks for the banner of an AppLovinAds wrapper. A display records
 * an analytics event, logs and sets the wrapper's shared bannerLoading flag to true, while hiding
 * only records a close event.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import static obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController.trackEvent;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import game.sdk.util.log.Logger;

//applovin 展示事件监听
class AppLovinBannerDisplayListener implements AppLovinAdDisplayListener {

    AppLovinBannerDisplayListener(AppLovinAds applovinAdWrapper) {
        mAppLovinAdWrapper = applovinAdWrapper;
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        trackEvent("AppLovinBanner_onDisplay", null);
        Logger.info(mAppLovinAdWrapper.TAG, "ApplovinBanner Displayed: ");
        // The load listener sets this same flag to true when a banner is received.
        mAppLovinAdWrapper.bannerLoading = true;
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        trackEvent("Applovin_BannerAd_OnAdClosed", null);
    }

    final AppLovinAds mAppLovinAdWrapper;
}
