package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.chartboost.sdk.Chartboost;

import game.sdk.util.log.Logger;

class ChartboostLoadTask implements Runnable {
    final ChartboostAds host;
    ChartboostLoadTask(ChartboostAds host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Does nothing unless caching is enabled; any exception is logged and the task ends
        // without rethrowing.
        Logger.debug(host.tag, "loadCharboots fullscreen");
        try {
            if (host.loaded) {
                host.logFullscreenLoadStart(host.networkName);
                Chartboost.cacheInterstitial("Default");
                // sdkStarted is set only if the interstitial is already available right after the
                // cache call; it is never cleared here.
                if (Chartboost.hasInterstitial("Default")) {
                    host.sdkStarted = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info(host.tag, e.getMessage());
        }
    }
}
