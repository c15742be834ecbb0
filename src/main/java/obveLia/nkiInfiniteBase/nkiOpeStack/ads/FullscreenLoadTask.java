/*
 * Runs one fullscreen load pass for a MoPubAdManager. If the manager has loaded set, it asks every
 * non-null interstitial that is not yet ready to load, then sets fullscreenReady again from a
 * readiness check. If loaded is not set, it only calls the manager's load().
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;

class FullscreenLoadTask implements Runnable {
    final MoPubAdManager owner;

    FullscreenLoadTask(MoPubAdManager manager) {
        owner = manager;
    }

    @Override
    public void run() {
        if (owner.loaded) {
            // Cleared first, so the flag afterwards reflects only the check below.
            owner.fullscreenReady = false;
            Logger.debug(owner.TAG, owner.networkName + " Fullscreen load start");
            owner.logFullscreenLoadStart(owner.networkName);
            for (int i = 0; i < owner.interstitials.length; i++) {
                // Empty slots and interstitials that are already ready are both skipped, and both
                // log the same "is not load" message.
                if (owner.interstitials[i] == null || owner.interstitials[i].isReady()) {
                    Logger.debug(owner.TAG, owner.networkName + " Fullscreen" + i + " is not load ");
                    continue;
                }
                Logger.debug(owner.TAG, owner.networkName + " Fullscreen load " + i);
                // The readiness check below runs right after these calls, so only interstitials
                // that report ready at that moment set the flag.
                owner.interstitials[i].load();
            }
            // flag is set while any interstitial is ready
            for (int i = 0; i < owner.interstitials.length; i++) {
                // A single ready interstitial is enough to set the flag.
                if (owner.interstitials[i] != null && owner.interstitials[i].isReady()) {
                    owner.fullscreenReady = true;
                    break;
                }
            }
        } else {
            Logger.debug(owner.TAG, "loadFullscreen is not HasInit");
            owner.load();
        }
    }
}
