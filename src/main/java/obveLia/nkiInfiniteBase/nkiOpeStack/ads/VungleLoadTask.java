/*
 * Runnable that starts a Vungle fullscreen ad load with the loader's adCallback, using the
 * placement ID read from app info. It returns early if the SDK is not initialized, or if that
 * placement can already play while loader.fullscreenReady is true.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import app.platform.common.AppInfoUtils;
import game.sdk.util.log.Logger;

class VungleLoadTask implements  Runnable{
    final VungleAds loader;
    VungleLoadTask(VungleAds loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        Logger.info(loader.TAG, "loadVungleFullscreen start");
        // Skip unless the SDK is initialized and the placement is not playable or not available
        boolean skipLoad = !com.vungle.warren.Vungle.isInitialized() ||
                (com.vungle.warren.Vungle.canPlayAd(AppInfoUtils.getInfoByKey("Vungle_fullscreen_placementID_id")) && loader.fullscreenReady);
        if(skipLoad){
            return;
        }
        Logger.info(loader.TAG, "AppInfoUtils.getInfoByKey(\"Vungle_fullscreen_placementID_id\") "+AppInfoUtils.getInfoByKey("Vungle_fullscreen_placementID_id"));

        // The load start is logged only when a request is actually made.
        loader.logFullscreenLoadStart(loader.networkName);
        com.vungle.warren.Vungle.loadAd(AppInfoUtils.getInfoByKey("Vungle_fullscreen_placementID_id"), loader.adCallback);
    }
}
