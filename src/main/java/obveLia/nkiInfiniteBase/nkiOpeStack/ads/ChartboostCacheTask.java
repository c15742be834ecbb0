/*
 * Background task that, only while the controller's loaded flag is set, logs a video load start
 * and caches a Chartboost rewarded video for the "Game Over" location.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.chartboost.sdk.Chartboost;

import game.sdk.util.log.Logger;

class ChartboostCacheTask implements Runnable {
    final ChartboostAds controller;

    ChartboostCacheTask(ChartboostAds chartboostAds) {
        this.controller = chartboostAds;
    }

    @Override
    public void run() {
        if (this.controller.loaded) {
            Logger.logInfo(this.controller.tag, "loadChartboots start");
            this.controller.logVideoLoadStart(this.controller.networkName);
            Chartboost.cacheRewardedVideo("Game Over");
            // Availability is checked right after the cache request; if no video is there yet,
            // adLoaded is left unchanged rather than set to false.
            if (Chartboost.hasRewardedVideo("Game Over")) {
                this.controller.adLoaded = true;
            }
        }
    }
}
