/*
 * A display listener for AppLovinAds video ads. When the ad appears or closes, it logs the change,
 * records a tracking event through UMMobclickController and sends a native Cocos2d-x event tagged
 * "Applovin_High". When the ad closes, it also asks the owner to reload.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class VideoAdDisplayListener implements AppLovinAdDisplayListener {
        final AppLovinAds owner;

        VideoAdDisplayListener(AppLovinAds appLovinAds) {
            this.owner = appLovinAds;
        }

        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            Logger.d(this.owner.TAG, "AppLovin2 onVideoAdDisplayed ");
            UMMobclickController.trackEvent("Applovin_VideoAd_onAdOpened", null);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", "Applovin_High");
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            Logger.d(this.owner.TAG, "AppLovin onVideoAdHidden ");
            UMMobclickController.trackEvent("Applovin_VideoAd_onAdClosed", null);
            // A reload is requested on every hide, before the native layer receives
            // onVideoAdHidden.
            this.owner.reloadRewarded2Ad();
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", "Applovin_High");
        }
    }
