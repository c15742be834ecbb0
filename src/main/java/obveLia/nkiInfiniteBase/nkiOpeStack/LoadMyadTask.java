/*
 * Runnable that asks VideoAd.customAd to load its ads from the given list, but only when customAd
 * exists and is not already ready.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import java.util.List;

import game.sdk.util.log.Logger;

final class LoadMyadTask implements Runnable {
    final List all;

    LoadMyadTask(List all) {
        this.all = all;
    }

    @Override
    public void run() {
        Logger.i(VideoAd.logTag, "loadMyad start");
        if (VideoAd.customAd != null && !VideoAd.customAd.isReady()) {
            Logger.i("测试", "loadMyad 2222222222");
            VideoAd.customAd.loadIronSourceAd(all);
        }
    }
}
