/*
 * When run, records banner load-success timing on the shared AdBase. It passes loadStartTime and
 * the current time to formatDuration and stores the result in bannerRequestTime, then clears
 * debugMode. It passes showEndTime and the current time to formatDuration, stores that result in
 * bidToken and sends it as a tracking event prefixed by label. An exception at any step is printed
 * and logged, and the steps after it are skipped.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

class RewardLogTask implements Runnable {
    final AdBase manager;
    final String label;

    RewardLogTask(AdBase manager, String label) {
        this.manager = manager;
        this.label = label;
    }

    @Override
    public void run() {
        try {
            Logger.debug(manager.tag, label + " onBannerLoadSuccess");
            long loadEndTime = System.currentTimeMillis();
            manager.bannerRequestTime = manager.formatDuration(manager.loadStartTime, loadEndTime);
            Logger.debug(manager.tag, label + " onBannerLoadSuccess " + manager.bannerRequestTime);
            manager.debugMode = false;
            long bidEndTime = System.currentTimeMillis();
            manager.bidToken = manager.formatDuration(manager.showEndTime, bidEndTime);
            UMMobclickController.trackEvent("A_Banner_request_success_time", label + "_requestTime_" + manager.bidToken);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(manager.tag, e.getMessage());
        }
    }
}
