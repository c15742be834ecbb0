/*
 * Runs when a fullscreen load fails. It clears the provider's rewarded flag and stores the
 * formatted time from showStartTime to now in fullscreenRequestTime, the value that network
 * listeners append after "_requestTime_" in analytics events. Any exception is caught and logged,
 * so it never reaches the thread running the task.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;

class FullscreenLoadFailTask implements Runnable {
    final AdBase provider;
    final String type;

    FullscreenLoadFailTask(AdBase adBase, String str) {
        this.provider = adBase;
        this.type = str;
    }

    @Override
    public void run() {
        try {
            Logger.log(this.provider.tag, this.type + " onFullscreenLoadFail");
            this.provider.rewarded = false;
            this.provider.fullscreenRequestTime = this.provider.formatDuration(this.provider.showStartTime, System.currentTimeMillis());
            Logger.log(this.provider.tag, this.type + " onFullscreenLoadFail " + this.provider.fullscreenRequestTime);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(this.provider.tag, e.getMessage());
        }
    }
}
