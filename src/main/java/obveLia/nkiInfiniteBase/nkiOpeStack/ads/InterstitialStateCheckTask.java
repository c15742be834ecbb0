/*
 * Diagnostic task that only writes a debug log saying whether the interstitial is loading, judged
 * by the host's rewarded flag.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;

class InterstitialStateCheckTask implements Runnable {
    final AdBase host;
    InterstitialStateCheckTask(AdBase host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.rewarded) {
            Logger.debug(host.tag, "插屏正在加载");
        } else {
            Logger.debug(host.tag, "插屏不在加载");
        }
    }
}
