/*
 * Requests Tapjoy fullscreen content on the adapter, but only while the Tapjoy SDK reports a
 * connection; otherwise a run does nothing. It reuses the adapter's cached fullscreenPlacement.
 * When that is null, it fetches a placement by fullscreenId with the adapter's placementListener.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.tapjoy.Tapjoy;

import game.sdk.util.log.Logger;

class FullscreenWaitTask implements Runnable {
    final TapjoyAdapter2 manager;

    FullscreenWaitTask(TapjoyAdapter2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (Tapjoy.isConnected()) {
            Logger.info(manager.tag2, "Tapjoy connect loadTapjoyFullscreen start");
            Logger.info(manager.tag2, "Tapjoy connect tapjoyFullscreenHasReady " + manager.fullscreenReady);
            manager.logFullscreenLoadStart(manager.platformName);
            if (manager.fullscreenPlacement != null) {
                Logger.info(manager.tag2, "loadTapjoyFullscreen start");
                manager.fullscreenPlacement.requestContent();
            } else {
                Logger.info(manager.tag2, "fullscreenPlacement is null restart");
                // The fetched placement is stored on the adapter, so later runs take the reuse
                // branch. If getPlacement yields null, no content is requested on this run.
                manager.fullscreenPlacement = Tapjoy.getPlacement(
                        manager.fullscreenId, manager.placementListener);
                if (manager.fullscreenPlacement != null) {
                    manager.fullscreenPlacement.requestContent();
                }
            }
            if (manager.fullscreenReady) {
                Logger.info(manager.tag2, "Tapjoy connect fullscreen exit ");
            }
        }
    }
}
