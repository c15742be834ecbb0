/*
 * Runnable that handles a failed video load on an AdBase: it clears the failed flag and stores in
 * videoRequestTime what formatDuration gives for the span from loadEndTime to now.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;

class VideoLoadFailTask implements Runnable {
    final AdBase ad;
    final String logTag;

    VideoLoadFailTask(AdBase ad, String logTag) {
        this.ad = ad;
        this.logTag = logTag;
    }

    @Override
    public void run() {
        try {
            Logger.debug(this.ad.tag, this.logTag + "onVideoLoadFail");
            this.ad.failed = false;
            long currentTimeMillis = System.currentTimeMillis();
            // Measured from loadEndTime rather than loadStartTime.
            this.ad.videoRequestTime = this.ad.formatDuration(this.ad.loadEndTime, currentTimeMillis);
            Logger.debug(this.ad.tag, this.logTag + " onVideoLoadFail " + this.ad.videoRequestTime);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(this.ad.tag, e.getMessage());
        }

    }
}
