/*
 * Pins every entry in MediationManager's banner, interstitial, secondary and combined ranking
 * lists, then saves the ranking cache, so the save reflects all four pinned lists.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

final class CacheRefreshTask implements Runnable {
    @Override
    public void run() {
        MediationManager.pinAllAdInfos(MediationManager.bannerAdInfos);
        MediationManager.pinAllAdInfos(MediationManager.interstitialAdInfos);
        MediationManager.pinAllAdInfos(MediationManager.secondaryAdInfos);
        MediationManager.pinAllAdInfos(MediationManager.allAdInfos);
        MediationManager.saveRankingCache();
    }
}
