/*
 * Runnable that asks the Vungle SDK to load the placement stored under Vungle_placementID_id, with
 * the wrapper's adCallback receiving the result.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import app.platform.common.AppInfoUtils;

class VungleLoadVideoTask implements Runnable {

    final VungleAds vungleAds;

    VungleLoadVideoTask(VungleAds vungleAds) {
        this.vungleAds = vungleAds;
    }

    @Override
    public void run() {
        // Load only when the SDK is up and no playable video is already cached
        if (com.vungle.warren.Vungle.isInitialized()) {
            // A load starts when the SDK can't play the placement or videoReady is false, and is
            // skipped only when both say ready. Without initialization nothing happens, and this
            // task schedules no retry.
            if (!com.vungle.warren.Vungle.canPlayAd(AppInfoUtils.getInfoByKey("Vungle_placementID_id")) || !this.vungleAds.videoReady) {
                this.vungleAds.logVideoLoadStart(this.vungleAds.networkName);
                game.sdk.util.log.Logger.info(this.vungleAds.TAG, "loadVungle start");
                game.sdk.util.log.Logger.info(this.vungleAds.TAG, "AppInfoUtils.getInfoByKey(\"Vungle_placementID_id\") " + AppInfoUtils.getInfoByKey("Vungle_placementID_id"));
                com.vungle.warren.Vungle.loadAd(AppInfoUtils.getInfoByKey("Vungle_placementID_id"), this.vungleAds.adCallback);
            }
        }
    }
}
