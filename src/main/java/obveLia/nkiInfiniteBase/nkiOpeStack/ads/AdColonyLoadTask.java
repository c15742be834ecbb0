/*
 * Runs one AdColony interstitial request for the adapter it holds, but only while
 * InterstitialAd.loadRequested is set and the adapter's adRequested flag is clear. The zone id
 * comes from the app info key adcolony_fullscreen_id, and results go to the adapter's
 * fullscreenListener.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.adcolony.sdk.AdColony;

import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiOpeStack.InterstitialAd;

import app.platform.common.AppInfoUtils;

class AdColonyLoadTask implements Runnable {
    final AdColonyProvider adapter;

    AdColonyLoadTask(AdColonyProvider adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (!InterstitialAd.loadRequested || adapter.adRequested) {
        } else {
            adapter.adRequested = true;
            Logger.debug(adapter.logTag, "loadAdcolonyFullscreen wait");
            adapter.adRequested = false;

            Logger.debug(adapter.logTag, "loadAdcolonyFullscreen start");
            Logger.debug(adapter.logTag, "loadAdcolony fullscreen  zonid " + AppInfoUtils.getInfoByKey("adcolony_fullscreen_id"));
            // The zone id is looked up again here rather than reused from the log line, and load
            // start is logged right after the request is issued.
            AdColony.requestInterstitial(AppInfoUtils.getInfoByKey("adcolony_fullscreen_id"), adapter.fullscreenListener);            adapter.logFullscreenLoadStart(adapter.networkName);
            if (adapter.fullscreenReady) {
            }
        }

    }

}
