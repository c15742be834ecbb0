/*
 * A Runnable that, only while InterstitialAd.loadRequested is set, reports a load start with the
 * network name through logFullscreenLoadStart and then loads the MintegralAd's interstitial
 * handler, logging instead when that handler is null.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiOpeStack.InterstitialAd;

class MintegralFullscreenLoadTask implements Runnable {
    final MintegralAd outer;
    MintegralFullscreenLoadTask(MintegralAd ad) {
        this.outer = ad;
    }

    @Override
    public void run() {
        if (InterstitialAd.loadRequested) {
            Logger.info(this.outer.tag, "loadFullscreen start");
            if (this.outer.interstitialHandler != null) {
                this.outer.logFullscreenLoadStart(this.outer.networkName);
                this.outer.interstitialHandler.load();
            } else {
                Logger.info(this.outer.tag, "mMtgInterstitalVideoHandler is null");
            }

        }
    }
}
