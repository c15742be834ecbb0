/*
 * Runnable that records banner load-start timing on an AdBase. It refreshes loadStartTime on every
 * run, and uses debugMode as a one-time guard for showEndTime.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;

class BannerLoadStartTask implements Runnable {
    final AdBase ad;
    final String logTag;

    BannerLoadStartTask(AdBase ad, String logTag) {
        this.ad = ad;
        this.logTag = logTag;
    }

    @Override
    public void run() {
        try {
            this.ad.loadStartTime = System.currentTimeMillis();
            // only the first load start is recorded here
            if (!this.ad.debugMode) {
                this.ad.debugMode = true;
                this.ad.showEndTime = System.currentTimeMillis();
            }

            Logger.debug(this.ad.tag, this.logTag + " onBannerLoadStart");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(this.ad.tag, e.getMessage());
        }

    }
}
