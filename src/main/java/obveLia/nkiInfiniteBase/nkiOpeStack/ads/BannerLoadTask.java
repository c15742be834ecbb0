/*
 * Gates a banner load on MediationManager.isAllowedByTime. When loading is allowed, it only sets
 * BannerAd.loadPending and leaves the actual load to whatever reads that flag. When it is not
 * allowed, it schedules a LoadAdTask wrapping this task on the main thread, after the adapter's
 * showDelay.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import obveLia.nkiInfiniteBase.nkiOpeStack.BannerAd;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

/**
 * @title banner等待时机加载
 */

class BannerLoadTask implements Runnable {

    final AdBase adapter;

    BannerLoadTask(AdBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        boolean isAllowAd = MediationManager.isAllowedByTime();
        if (!isAllowAd) {
            MediationManager.runOnMainThreadDelayed(new LoadAdTask(this), adapter.showDelay);
            Logger.error(adapter.tag, "loadBanner not isAllowAd");
        } else {
            Logger.error(adapter.tag, "loadBanner isAllowAd");
            BannerAd.loadPending = true;
        }
    }
}
