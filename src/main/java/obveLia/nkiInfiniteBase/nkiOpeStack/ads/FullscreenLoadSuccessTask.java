/*
 * Runs when a fullscreen load succeeds. It clears rewarded, stores the formatted time from
 * showStartTime to now in fullscreenRequestTime, and resets destroyed. It then reports the time
 * from clickTime to now as A_Fullscreen_request_success_time. Exceptions are caught and logged so
 * the posting thread is unaffected.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

class FullscreenLoadSuccessTask implements Runnable {
    final AdBase provider;
    final String type;

    FullscreenLoadSuccessTask(AdBase adBase, String str) {
        this.provider = adBase;
        this.type = str;
    }

    @Override
    public void run() {
        try {
            Logger.log(this.provider.tag, this.type + " onFullscreenLoadSuccess");
            this.provider.rewarded = false;
            this.provider.fullscreenRequestTime = this.provider.formatDuration(this.provider.showStartTime, System.currentTimeMillis());
            Logger.log(this.provider.tag, this.type + " onFullscreenLoadSuccess " + this.provider.fullscreenRequestTime);
            // destroyed is reset only on this success path; the fail task leaves it unchanged.
            this.provider.destroyed = false;
            // sessionId takes the formatted span from clickTime to now, and that string is what
            // the event reports, prefixed by type.
            this.provider.sessionId = this.provider.formatDuration(this.provider.clickTime, System.currentTimeMillis());
            UMMobclickController.trackEvent("A_Fullscreen_request_success_time", this.type + "_requestTime_" + this.provider.sessionId);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(this.provider.tag, e.getMessage());
        }
    }
}
