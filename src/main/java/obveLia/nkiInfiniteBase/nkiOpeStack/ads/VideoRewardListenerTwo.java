/*
 * Second AppLovin reward-video listener for an AppLovinAds controller, matching
 * VideoRewardListener callback for callback. It sends the same analytics event names and the same
 * onVideoCompleted message to the Cocos2d-x C++ side, so the two can be told apart only by the
 * AppLovin2 prefix on their log lines. Only a verified reward reaches the game; the other outcomes
 * are logged and tracked.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

class VideoRewardListenerTwo implements AppLovinAdRewardListener {
    final AppLovinAds controller;

    VideoRewardListenerTwo(AppLovinAds appLovinAds) {
        this.controller = appLovinAds;
    }

    @Override
    public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
        Logger.logInfo(this.controller.TAG, "AppLovin2 onVideoCompleted ");
        UMMobclickController.trackEvent("Applovin_VideoAd_onVideoCompleted", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
    }

    @Override
    public void userOverQuota(AppLovinAd appLovinAd, Map map) {
        // This shares its event name with the first listener, so analytics counts from both
        // listeners add together.
        UMMobclickController.trackEvent("Applovin_VideoAd_onVideouserOverQuota", null);
        Logger.logInfo(this.controller.TAG, "AppLovin2 userOverQuota ");
    }

    @Override
    public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
        Logger.logInfo(this.controller.TAG, "AppLovin2 userRewardRejected ");
        UMMobclickController.trackEvent("Applovin_VideoAd_onVideouserRewardRejected", null);
    }

    @Override
    public void validationRequestFailed(AppLovinAd appLovinAd, int i) {
        // The int argument is logged but not passed to analytics, so the tracked event carries no
        // error detail.
        Logger.logInfo(this.controller.TAG, "AppLovin2 validationRequestFailed " + String.valueOf(i));
        UMMobclickController.trackEvent("Applovin_VideoAd_onVidevalidationRequestFailed", null);
    }

    @Override
    public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
        UMMobclickController.trackEvent("Applovin_VideoAd_onVideuserDeclinedToViewAd", null);
        Logger.logInfo(this.controller.TAG, "AppLovin2 userDeclinedToViewAd ");
    }
}
