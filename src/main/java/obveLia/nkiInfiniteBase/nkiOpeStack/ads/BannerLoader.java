/*
 * Once the MoPubAdManager reports loaded, loads each of its banner views that is not currently
 * visible and logs one banner load start for the network.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import game.sdk.util.log.Logger;

class BannerLoader implements Runnable {

    final MoPubAdManager adapter;

    BannerLoader(MoPubAdManager adapter) {
        this.adapter = adapter;
    }

    /**
     * When the adapter is not initialised, this reschedules through loadBanner instead of
     * loading, so it repeats until init completes.
     */
    @Override
    public void run() {
        try {
            if (adapter.loaded) {
                try {
                    // bannerViews and bannerVisible are read by the same index, so bannerVisible
                    // must be at least as long as bannerViews; null slots and visible banners are
                    // skipped, so a shown banner is not replaced.
                    for (int i = 0; i < adapter.bannerViews.length; i++) {
                        if (adapter.bannerViews[i] != null && !adapter.bannerVisible[i]) {
                            adapter.bannerViews[i].loadAd();
                            Logger.debug(adapter.TAG, "loadBanner load" + i);
                        }
                    }
                    // Logged once after the loop even when no slot was loaded; an exception from
                    // any loadAd skips the remaining slots and this log.
                    adapter.logBannerLoadStart(adapter.networkName);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error(adapter.TAG, e.getMessage());
                }
            } else {
                Logger.debug(adapter.TAG, "loadBanner is not has init");
                adapter.loadBanner();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("测试", e.getMessage());
        }
    }
}
