package obveLia.nkiInfiniteBase.nkiOpeStack;

/**
 * Re-ranks each ad format's list, then persists all four rankings in one save after every refresh.
 */
final class CacheRefreshTask implements Runnable {
    @Override
    public void run() {
        MediationManager.refreshRanking(MediationManager.bannerRanking);
        MediationManager.refreshRanking(MediationManager.interstitialRanking);
        MediationManager.refreshRanking(MediationManager.offerwallRanking);
        MediationManager.refreshRanking(MediationManager.videoRanking);
        // Runs last so the cache holds the freshly refreshed order of all four lists.
        MediationManager.saveRankingCache();
    }
}
