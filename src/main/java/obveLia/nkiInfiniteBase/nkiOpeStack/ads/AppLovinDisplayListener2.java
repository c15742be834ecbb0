package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Relays AppLovin display events to analytics and the C++ side.
 */
class AppLovinDisplayListener2 implements AppLovinAdDisplayListener {
    final AppLovinAds owner;

    AppLovinDisplayListener2(AppLovinAds eq) {
      this.owner=eq;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
      Logger.debug(owner.TAG, "AppLovin onVideoAdDisplayed ");
      UMMobclickController.trackEvent("Applovin_VideoAd_onAdOpened", null);
      Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", owner.networkName);
    }

    @Override
    public void adHidden(AppLovinAd ad) {
      Logger.debug(owner.TAG, "AppLovin onVideoAdHidden ");
      UMMobclickController.trackEvent("Applovin_VideoAd_onAdClosed",null);
      // loadVideo runs before the C++ side hears that the ad was hidden, so the follow-up is
      // already queued when the game resumes.
      owner.loadVideo();
      Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", owner.networkName);
    }
  }
