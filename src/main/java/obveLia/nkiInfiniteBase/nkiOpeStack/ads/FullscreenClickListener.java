/*
 * Handles clicks on AppLovin fullscreen ads for an AppLovinAds controller: it logs under the
 * controller's TAG and records an analytics event, but unlike VideoClickListener it sends nothing
 * to the Cocos2d-x C++ side.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

class FullscreenClickListener implements AppLovinAdClickListener {
    final AppLovinAds controller;

    FullscreenClickListener(AppLovinAds appLovinAds) {
        this.controller = appLovinAds;
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        Logger.logInfo(this.controller.TAG, "AppLovin adClicked ");
        UMMobclickController.trackEvent("Applovin_FullScreenAd_OnAdClicked", null);
    }
}
