/*
 * Reports the start and end of an AppLovin ad's video playback to analytics and the log. Both
 * callbacks use the wrapper only for its log tag. The ad, the viewed percentage and the
 * fully-watched flag passed in are not read.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

class AppLovinVideoPlaybackListener implements AppLovinAdVideoPlaybackListener {

    final AppLovinAds applovinSdkWrapper;

    AppLovinVideoPlaybackListener(AppLovinAds applovinSdkWrapper) {
        this.applovinSdkWrapper = applovinSdkWrapper;
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd appLovinAd) {
        UMMobclickController.trackEvent("Applovin_VideoAd_onVideuservideoPlaybackBegan", null);
        Logger.d(this.applovinSdkWrapper.TAG, "AppLovin2 videoPlaybackBegan ");
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd appLovinAd, double d, boolean z) {
        Logger.d(this.applovinSdkWrapper.TAG, "AppLovin2 videoPlaybackEnded ");
        UMMobclickController.trackEvent("Applovin_VideoAd_onVideuservideoPlaybackEnded", null);
    }
}
