/*
 * Reports AppLovin video playback start and end to the log and the event tracker. Neither callback
 * changes adapter state or notifies the Cocos2d-x side.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

class RewardedPlaybackListener implements AppLovinAdVideoPlaybackListener {
    final AppLovinAds manager;

    RewardedPlaybackListener(AppLovinAds manager) {
        this.manager = manager;
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd appLovinAd) {
        UMMobclickController.trackEvent("Applovin_VideoAd_onVideuservideoPlaybackBegan",null);
        Logger.info(manager.TAG,"AppLovin videoPlaybackBegan ");
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
        // The viewed percentage and fully-watched flag passed in are ignored, so tracking records
        // only that playback ended.
        Logger.info(manager.TAG,"AppLovin videoPlaybackEnded ");
        UMMobclickController.trackEvent("Applovin_VideoAd_onVideuservideoPlaybackEnded",null);

    }
}
