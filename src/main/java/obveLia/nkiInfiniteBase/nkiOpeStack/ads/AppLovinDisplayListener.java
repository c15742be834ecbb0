/*
 * Handles AppLovin fullscreen display callbacks for an AppLovinAds host. It logs analytics and
 * tells the native layer when an ad opens or closes. Ads from the configured high zone are
 * labelled "Applovin_High" and all others use the host's network name. When an ad is hidden the
 * host starts loading the next ad, and the host's useAlternateTag flag may be toggled.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.text.TextUtils;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class AppLovinDisplayListener implements AppLovinAdDisplayListener {
    final AppLovinAds host;
    AppLovinDisplayListener(AppLovinAds host) {
        this.host = host;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        Logger.info(host.TAG, "AppLovin adDisplayed ");
        UMMobclickController.trackEvent("AppLovinAd_onDisplay", null);

        // equals is called on the ad's zone id, so a null high zone id simply fails the match and
        // the host's network name is used.
        if (ad.getZoneId().equals(MediationManager.appLovinHighFullscreenZoneId)) {
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", "Applovin_High");
        } else {
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdOpen", host.networkName);
        }
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        Logger.info(host.TAG, "AppLovin adHidden  to load:");

        UMMobclickController.trackEvent("AppLovinAd_onClosed", null);
        // The next ad is requested before the close is reported, so a reload is already under way
        // by the time the native side reacts.
        host.load();

        if (ad.getZoneId().equals(MediationManager.appLovinHighFullscreenZoneId)) {
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", "Applovin_High");
        } else {
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdClose", host.networkName);
        }

        // Flipped only when a high zone id is configured
        if (!TextUtils.isEmpty(MediationManager.appLovinHighFullscreenZoneId)) {
            host.useAlternateTag = ! host.useAlternateTag;
        }
    }
};
