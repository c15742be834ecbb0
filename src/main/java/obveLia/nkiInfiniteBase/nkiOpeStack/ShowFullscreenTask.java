/*
 * Runnable that picks and shows one fullscreen ad. It first re-arms providers whose failures
 * exceeded their retry limit. It then enforces a minimum interval since the last show unless isBuy
 * is set. Finally it walks the providers, either in map order or in the weighted order from
 * MediationManager.getAllAdInfosWeighted, and shows the first one that is ready. A successful show
 * records the time through InterstitialAd.recordLoadTime. When isBuy is set, the show also reports
 * VideoAd.onVideoCompleted with the placement name right after showing.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import java.util.ArrayList;
import java.util.Iterator;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;
import game.sdk.util.log.Logger;

final class ShowFullscreenTask implements Runnable {
    final boolean isBuy;

    ShowFullscreenTask(boolean isBuy) {
        this.isBuy = isBuy;
    }

    @Override
    public void run() {
        // Runs before the interval check, so even a call rejected as too early triggers reloads;
        // e.g. with a retry count of 3, an error count of 4 resets to 0 and loads again.
        for (AdBase ad : MediationManager.adManagers.values()) {
            if (ad.getErrorCount() > ad.getRetryCount()) {
                Logger.e("测试", ad.getPlacement() + " 调用重置了");
                ad.setErrorCount(0);
                ad.load();
            }
        }
        // The low-tier AdMob interstitial keeps its failure counter in getAdState and is reset the
        // same way.
        if (AdmobManager.getInstance().getAdState() > AdmobManager.getInstance().getRetryCount()) {
            Logger.e("测试", "admob 2 调用重置了");
            AdmobManager.getInstance().setAdState(0);
            AdmobManager.getInstance().loadLowInterstitial();
        }
        //控制广告展示间隔
        if (!isBuy && System.currentTimeMillis() < (InterstitialAd.lastLoadTime + InterstitialAd.lastShowTime)) {
            Logger.e(InterstitialAd.logTag, String.format("Show, but Time interval is too short < %s!", InterstitialAd.lastShowTime));
            return;
        }
        UMMobclickController.trackEvent("Ad_FullscreenAd_onIntervalShowFullscreenAd", null);
        boolean useWeightArithmetic = MediationManager.isWeightArithmeticEnabled();
        if (!useWeightArithmetic) {
            // Unweighted path: the first ad in map iteration order whose isFullscreenReady is true is
            // requested, and the loop stops there.
            Iterator<AdBase> it = MediationManager.adManagers.values().iterator();
            while (true) {
                // Reached only when no provider was ready; the no-fill event is tracked only for
                // non-purchase calls.
                if (!it.hasNext()) {
                    Logger.i(InterstitialAd.logTag, "showAdpush");
                    if (!isBuy) {
                        UMMobclickController.trackEvent("Ad_FullscreenAd_showNoFill", null);
                    }
                    break;
                }
                AdBase ad2 = it.next();
                if (ad2.isFullscreenReady()) {
                    Logger.i(InterstitialAd.logTag, "show" + ad2.getPlacement());
                    ad2.showFullscreen();
                    UMMobclickController.trackEvent("Ad_FullscreenAd_onFullscreenAdShow", null);
                    InterstitialAd.recordLoadTime();
                    if (isBuy) {
                        VideoAd.onVideoCompleted(ad2.getPlacement());
                    }
                    break;
                }
            }
        } else {
            Logger.i(InterstitialAd.logTag, "Show UseWeightArithmetic");
            // Names in this list select the provider; two names are routed to dedicated singleton
            // APIs instead of the adManagers map.
            ArrayList<RankedItem> ranked = MediationManager.getAllAdInfosWeighted();
            int i = 0;
            while (true) {
                if (i < ranked.size()) {
                    RankedItem item = ranked.get(i);
                    Logger.i(InterstitialAd.logTag, "Show check: " + item.getName());
                    // Admob_Low is handled in the last branch and Applovin_High in the middle one;
                    // every other name is looked up in adManagers.
                    if (!item.getName().equals("Admob_Low")) {
                        if (!item.getName().equals("Applovin_High")) {
                            try {
                                AdBase ad = MediationManager.adManagers.get(item.getName());
                                // A provider must be loaded and enabled; a missing map entry or a
                                // thrown exception just moves on to the next ranked item.
                                if (ad != null && ad.isFullscreenReady() && ad.isEnabled()) {
                                    UMMobclickController.trackEvent("Ad_FullscreenAd_onFullscreenAdShow", null);
                                    ad.showFullscreen();
                                    item.incrementShowCount();
                                    InterstitialAd.recordLoadTime();
                                    if (isBuy) {
                                        VideoAd.onVideoCompleted(item.getName());
                                    }
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger.e(InterstitialAd.logTag, e.getMessage());
                            }
                        } else if (AppLovinAds.getInstance().isFullscreenPendingReady() && AppLovinAds.getInstance().isRewardEnabled()) {
                            UMMobclickController.trackEvent("Ad_FullscreenAd_onFullscreenAdShow", null);
                            Logger.i(InterstitialAd.logTag, "show fullscreen Applovin2!");
                            AppLovinAds.getInstance().showFullscreenPendingAd();
                            item.incrementShowCount();
                            InterstitialAd.recordLoadTime();
                            if (isBuy) {
                                VideoAd.onVideoCompleted(item.getName());
                                break;
                            } else {
                                break;
                            }
                        }
                    } else if (AdmobManager.getInstance().isLowInterstitialReady() && AdmobManager.getInstance().isAdShowing()) {
                        try {
                            UMMobclickController.trackEvent("Ad_FullscreenAd_onFullscreenAdShow", null);
                            AdmobManager.getInstance().showLowInterstitial();
                            item.incrementShowCount();
                            InterstitialAd.recordLoadTime();
                            if (isBuy) {
                                VideoAd.onVideoCompleted(item.getName());
                                return;
                            }
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            Logger.e(InterstitialAd.logTag, e2.getMessage());
                            return;
                        }
                    }
                    i++;
                } else {
                    // An empty ranked list exits without tracking the no-fill event.
                    if (ranked != null && ranked.size() != 0) {
                        Logger.i(InterstitialAd.logTag, "showAdpush");
                        if (!isBuy) {
                            UMMobclickController.trackEvent("Ad_FullscreenAd_showNoFill", null);
                        }
                    }
                    break;
                }
            }
        }
    }
}
