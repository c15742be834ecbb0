/*
 * Runnable that records a video load start on its AdBase owner. It logs the start, sets
 * owner.failed and stamps loadEndTime on every run. closeTime is stamped only while paused is
 * false, and paused is then set true and never cleared here. Exceptions are logged with the
 * owner's tag and not rethrown.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;

class VideoLoadStartTask implements Runnable {

    final AdBase owner;
    final String tag;

    VideoLoadStartTask(AdBase self, String str) {
        owner = self;
        tag = str;
    }

    @Override
    public void run() {
        try {
            Logger.e(owner.tag, tag + " onVideoLoadStart");
            owner.failed = true;
            owner.loadEndTime = System.currentTimeMillis();
            // Only the first load start records this timestamp
            if (!owner.paused) {
                owner.paused = true;
                owner.closeTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(owner.tag, e.getMessage());
        }
    }
}
