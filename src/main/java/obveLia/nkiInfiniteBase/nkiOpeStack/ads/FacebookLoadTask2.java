/*
 * Reloads the owning FacebookAdProvider's interstitial: it logs a fullscreen load start and calls
 * loadAd, then marks the provider ready only if isAdLoaded already reports true right after that
 * call.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;

class FacebookLoadTask2  implements Runnable {
    final FacebookAdProvider owner;

    FacebookLoadTask2(FacebookAdProvider owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger.debug(this.owner.logTag, "loadAppLovin check");
        // Cleared first, so a null ad or a thrown exception leaves the provider marked not ready.
        this.owner.interstitialReady = false;
        if (this.owner.interstitialAd != null) {
            Logger.debug(this.owner.logTag, "loadFacebook: ");
            try {
                this.owner.logFullscreenLoadStart(this.owner.networkName);

                this.owner.interstitialAd.loadAd();
                if (this.owner.interstitialAd.isAdLoaded()) {
                    this.owner.interstitialReady = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
