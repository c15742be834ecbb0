/*
 * Preloads the wrapper's second rewarded AppLovin ad, with results going to the wrapper's
 * rewardedLoadListener; nothing happens while rewardedAd2 is null.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;

/**
 * Applovin 第二个视频实例，加载接口执行
 */
class AppLovinVideo2Loader implements Runnable {

    AppLovinVideo2Loader(AppLovinAds applovinAdWrapper) {
        mAppLovinAdWrapper = applovinAdWrapper;
    }

    @Override
    public void run() {
        Logger.info(mAppLovinAdWrapper.TAG, "loadApplovin2 start");
        Logger.info(mAppLovinAdWrapper.TAG, "sApplovinVideo2Ad :" + String.valueOf(mAppLovinAdWrapper.rewardedAd2));
        if (mAppLovinAdWrapper.rewardedAd2 != null) {
            mAppLovinAdWrapper.rewardedAd2.preload(mAppLovinAdWrapper.rewardedLoadListener);
            // This is checked right after preload, so it only catches an ad that is already
            // cached; otherwise the flag keeps its earlier value.
            if (mAppLovinAdWrapper.rewardedAd2.isAdReadyToDisplay()) {
                mAppLovinAdWrapper.rewarded2ShowPending = true;
            }
        }
    }

    final AppLovinAds mAppLovinAdWrapper;
}
