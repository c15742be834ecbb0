/*
 * Logs an AdBase's video loading state from its failed flag: true logs "video is loading", false
 * logs "video is not loading".
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;

class VideoStatusLogger implements Runnable {
    final AdBase ad;

    VideoStatusLogger(AdBase ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        if (this.ad.failed) {
            Logger.debug(ad.tag, "视频正在加载");
        } else {
            Logger.debug(ad.tag, "视频不在加载");
        }
    }
}
