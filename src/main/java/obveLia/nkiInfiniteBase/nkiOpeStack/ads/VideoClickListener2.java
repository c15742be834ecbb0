/*
 * Reports a click on the second AppLovin video ad. It logs the click, records an analytics event
 * named for leaving the application, and sends onVideoAdClicked with the Applovin_High label to
 * the C++ side.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;

import org.cocos2dx.lib.Cocos2dxHelper;

class VideoClickListener2 implements AppLovinAdClickListener {

    final AppLovinAds wrapper;

    VideoClickListener2(AppLovinAds wrapper) {
        this.wrapper = wrapper;
    }

    @Override // com.applovin.sdk.AppLovinAdClickListener
    public void adClicked(AppLovinAd appLovinAd) {
        game.sdk.util.log.Logger.info(this.wrapper.TAG, "AppLovin2 onVideoAdClicked ");
        UMMobclickController.trackEvent("Applovin_VideoAd_onAdLeftApplication", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", "Applovin_High");
    }
}
