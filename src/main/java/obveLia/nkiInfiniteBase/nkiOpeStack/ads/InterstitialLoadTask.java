/*
 * Starts an IronSource interstitial load and recomputes the adapter's interstitialReady flag.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.ironsource.mediationsdk.IronSource;

import game.sdk.util.log.Logger;

class InterstitialLoadTask implements Runnable {

    final IronSourceAdapter adapter;

    InterstitialLoadTask(IronSourceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        String TAG = "loadIronSource";
        Logger.debug(adapter.logTag, TAG + " check");
        // Reset before loading, so the flag ends true only if IronSource.isInterstitialReady
        // already reports true right after loadInterstitial returns.
        adapter.interstitialReady = false;
        Logger.debug(adapter.logTag, TAG + ": ");
        adapter.logFullscreenLoadStart(adapter.networkName);
        IronSource.loadInterstitial();
        if (IronSource.isInterstitialReady()) {
            adapter.interstitialReady = true;}}
}
