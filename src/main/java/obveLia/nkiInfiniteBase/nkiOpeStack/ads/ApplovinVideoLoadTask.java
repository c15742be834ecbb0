/*
 * Runnable that preloads the AppLovin rewarded ad held by AppLovinAds, passing the adapter's
 * interstitialLoadListener as the load callback. It sets rewardedShowPending when an ad is already
 * ready to display.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;

class ApplovinVideoLoadTask implements Runnable {
    final AppLovinAds adapter;

    ApplovinVideoLoadTask(AppLovinAds p) {
        adapter = p;
    }

    @Override
    public void run() {
        Logger.debug(adapter.TAG, "loadApplovin start");
        Logger.debug(adapter.TAG, "sApplovinVideoAd :" + String.valueOf(adapter.rewardedAd));

        if (adapter.rewardedAd != null) {
            adapter.logVideoLoadStart(adapter.networkName);
            adapter.rewardedAd.preload(adapter.interstitialLoadListener);
            // Readiness is checked right after preload is issued, so this only catches an ad that
            // was already available.
            if (adapter.rewardedAd.isAdReadyToDisplay()) {
                adapter.rewardedShowPending = true;
            }
        }
    }
}
