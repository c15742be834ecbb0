package obveLia.nkiInfiniteBase.nkiOpeStack;

import java.util.List;

import game.sdk.util.log.Logger;

/**
 * Asks the custom rewarded ad to load with the given list.
 */
final class LoadMyadTask implements Runnable {
    final List all;

    LoadMyadTask(List all) {
        this.all = all;
    }

    @Override
    public void run() {
        Logger.i(RewardedAds.logTag, "loadMyad start");
        // Skips loading when there is no custom ad or it already reports ready.
        if (RewardedAds.customAd != null && !RewardedAds.customAd.isReady()) {
            Logger.i("测试", "loadMyad 2222222222");
            RewardedAds.customAd.loadIronSourceAd(all);
        }
    }
}
