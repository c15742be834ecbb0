package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

/**
 * Runnable wrapper so the adapter's loadBanner can be posted to a handler or another thread.
 */
class LoadAdTask implements Runnable {
    final BannerLoadTask controller;

    LoadAdTask(BannerLoadTask bannerLoadTask) {
        this.controller = bannerLoadTask;
    }

    @Override
    public void run() {
        this.controller.adapter.loadBanner();
    }
}
