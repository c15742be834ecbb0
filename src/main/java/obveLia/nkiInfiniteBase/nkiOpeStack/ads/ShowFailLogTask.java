/*
 * When run, logs a banner load failure for label on the shared AdBase and stores formatDuration
 * over loadStartTime and now in bannerRequestTime. Unlike the success task, it sends no tracking
 * event and leaves debugMode and bidToken unchanged.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;

class ShowFailLogTask implements Runnable {
    final AdBase manager;
    final String label;

    ShowFailLogTask(AdBase manager, String label) {
        this.manager = manager;
        this.label = label;
    }

    @Override
    public void run() {
        try {
            Logger.debug(manager.tag, label + " onBannerLoadFail");
            long loadEndTime = System.currentTimeMillis();
            manager.bannerRequestTime = manager.formatDuration(manager.loadStartTime, loadEndTime);
            Logger.debug(manager.tag, label + " onBannerLoadFail " + manager.bannerRequestTime);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(manager.tag, e.getMessage());
        }
    }
}
