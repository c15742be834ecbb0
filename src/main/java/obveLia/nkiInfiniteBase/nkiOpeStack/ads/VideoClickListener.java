/*
 * Reacts to clicks on AppLovin video ads. It logs under the AppLovinAds controller's TAG, records
 * an analytics event, and tells the Cocos2d-x C++ layer which network the click came from by
 * passing its networkName.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class VideoClickListener implements AppLovinAdClickListener {
    final AppLovinAds controller;

    VideoClickListener(AppLovinAds appLovinAds) {
        this.controller = appLovinAds;
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        Logger.logInfo(this.controller.TAG, "AppLovin onVideoAdClicked ");
        UMMobclickController.trackEvent("Applovin_VideoAd_onAdLeftApplication", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", this.controller.networkName);
    }
}
