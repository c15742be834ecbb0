/*
 * Reacts to display events of the second AppLovin banner. A display is recorded, sets the
 * wrapper's banner2Loading flag and may call showBannerAd. A hide is only recorded in analytics.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.BannerAd;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;

class Banner2DisplayListener implements AppLovinAdDisplayListener {

    final AppLovinAds wrapper;

    Banner2DisplayListener(AppLovinAds wrapper) {
        this.wrapper = wrapper;
    }

    @Override // com.applovin.sdk.AppLovinAdDisplayListener
    public void adDisplayed(AppLovinAd appLovinAd) {
        UMMobclickController.trackEvent("AppLovinBanner_onDisplay", null);
        game.sdk.util.log.Logger.info(this.wrapper.TAG, "ApplovinBanner Displayed: ");
        this.wrapper.banner2Loading = true;
        // The banner is shown only when an init was requested, no show has been requested yet, and
        // MediationManager's time check allows it.
        if (BannerAd.bannerInitRequested && !BannerAd.bannerShowRequested && MediationManager.isAllowedByTime()) {
            this.wrapper.showBannerAd();
        }
    }

    @Override // com.applovin.sdk.AppLovinAdDisplayListener
    public void adHidden(AppLovinAd appLovinAd) {
        UMMobclickController.trackEvent("Applovin_BannerAd_OnAdClosed", null);
    }
}
