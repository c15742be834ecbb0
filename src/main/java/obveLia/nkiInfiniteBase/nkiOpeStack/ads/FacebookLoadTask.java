/*
 * Starts a rewarded video load on the Facebook adapter and recomputes its rewardedReady flag.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;

class FacebookLoadTask implements Runnable{
    final FacebookAdProvider adapter;

    FacebookLoadTask(FacebookAdProvider adapter) {
        this.adapter=adapter;
    }


    @Override
    public void run() {
        // Cleared first, so rewardedReady ends true only if, right after loadAd returns, the ad
        // reports loaded and not invalidated; with no rewardedVideoAd it stays false.
        adapter.rewardedReady = false;
        Logger.debug(adapter.logTag, "loadFacebook start");
        if (adapter.rewardedVideoAd != null) {
            adapter.logVideoLoadStart(adapter.networkName);
            adapter.rewardedVideoAd.loadAd();}
        if (adapter.rewardedVideoAd != null && adapter.rewardedVideoAd.isAdLoaded() && !adapter.rewardedVideoAd.isAdInvalidated()) {
            adapter.rewardedReady = true;}
    }


}
