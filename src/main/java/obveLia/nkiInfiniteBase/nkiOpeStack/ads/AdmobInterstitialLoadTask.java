/*
 * Runnable that starts an AdMob interstitial load with the shared request from MediationManager.
 * It first clears interstitialLoaded and sets it again only if the ad reports itself loaded right
 * after loadAd returns.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

class AdmobInterstitialLoadTask implements Runnable {
    final AdmobManager adapter;

    AdmobInterstitialLoadTask(AdmobManager p) {
        adapter = p;
    }

    @Override
    public void run() {
        Logger.debug(adapter.tag3, "loadAdmob check");
        // Cleared before anything else, so a null interstitialAd or a thrown exception leaves the
        // flag false.
        adapter.interstitialLoaded = false;

        if (adapter.interstitialAd != null) {
            Logger.debug(adapter.tag3, "loadAdmob: ");

            try {
                adapter.interstitialAd.loadAd(MediationManager.admobRequest);
                adapter.logFullscreenLoadStart(adapter.platformName);
                // Readiness is checked immediately after the request is issued; an ad that
                // finishes loading later is not flagged here.
                if (adapter.interstitialAd.isLoaded()) {
                    adapter.interstitialLoaded = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(adapter.tag3, e.getMessage());
            }

        }
    }
}
