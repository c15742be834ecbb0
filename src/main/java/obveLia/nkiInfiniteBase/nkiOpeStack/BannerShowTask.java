/*
 * Runs one banner pass: first resets and reloads any banner source whose failure counter has
 * passed its retry limit, then, if the time check allows and no show is pending, shows at most one
 * banner. Without weighting, priority is fixed: mediation map entries in iteration order, then the
 * Admob secondary banner, then the AppLovin one. With weighting, the ranked list from
 * MediationManager.getBannerAdInfos decides the order, and each show is counted on its item. Every
 * successful show sends onBannerAdShow with the source name to the native side and returns.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.FacebookAdProvider;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

final class BannerShowTask implements  Runnable{
        @Override
        public void run() {
            Iterator<Map.Entry<String, AdBase>> it = MediationManager.adManagers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, AdBase> entry = it.next();
                AdBase c = entry.getValue();

                // Only a count strictly above the limit triggers a reload: with retry count 3,
                // state 4 is reset to 0 and reloaded, while state 3 waits for a later run.
                if(c.getState()> c.getRetryCount()){
                    Logger.log("测试","banenr "+ c.getPlacement()+"调用重置了");
                    c.setState(0);
                    c.loadBanner();
                }

            }
            //admob
            if(AdmobManager.getInstance().getBannerRetryCount()>AdmobManager.getInstance().getRetryCount()){
                Logger.log("测试","banenr "+ AdmobManager.getInstance().getPlacement()+"2调用重置了");
                // Zeroing the counter before loadBanner2 means a later run reloads again only
                // after the counter climbs past the limit once more; the AppLovin block below
                // follows the same pattern.
                AdmobManager.getInstance().setBannerRetryCount(0);
                AdmobManager.getInstance().loadBanner2();
            }
            //applovin
            if(AppLovinAds.getInstance().getRetryCount2()>AppLovinAds.getInstance().getRetryCount()){
                Logger.log("测试","banenr "+ AppLovinAds.getInstance().getPlacement()+"2调用重置了");
                AppLovinAds.getInstance().setRetryCount2(0);
                AppLovinAds.getInstance().reloadBanner2Ad();
            }

            Logger.log("测试","显示banner广告>>>");

            // Set before the guard below, so the request is recorded even when the show is
            // blocked; both hide tasks clear it.
            BannerAd.bannerInitRequested = true;

            // The resets above have already run even when this returns early.
            if (!MediationManager.isAllowedByTime() || BannerAd.bannerShowRequested) {
                return;
            }

            if (!MediationManager.isWeightArithmeticEnabled()) {
                // The first source that is both ready and enabled wins, so map iteration order
                // sets the priority.
                for (AdBase c : MediationManager.adManagers.values()) {
                    if (c.isBannerReady() && c.isEnabled()) {
                        Logger.debug("BannerAd", "showFacebookBanner");
                        c.showBannerAd();
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow",(c.getPlacement()));
                        return;
                    }
                }

                if (AdmobManager.getInstance().isBanner2Ready()) {
                    Logger.debug("BannerAd", "showADBanner2");
                    AdmobManager.getInstance().showBanner2();
                    Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow",("Admob_Low"));
                    return;
                }

                if (AppLovinAds.getInstance().isBanner2Ready()) {
                    Logger.debug("BannerAd", "showApplovinBanner2");
                    AppLovinAds.getInstance().showBanner2();
                    Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow",("Applovin_High"));
                    return;
                }

                // When nothing is ready, no event is sent.
                return;
            }
            // 加权模式
            Logger.debug(BannerAd.logTag, "Show UseWeightArithmetic");

            ArrayList<RankedItem> rankedItems = MediationManager.getBannerAdInfos();
            if (!BannerAd.bannerInitRequested) {
                Logger.debug(BannerAd.logTag, "isShow:" + BannerAd.bannerInitRequested);
                return;
            }
            Logger.debug(BannerAd.logTag, "isShow:" + BannerAd.bannerInitRequested);

            // Index 0 is tried first; an item whose source cannot show is skipped and the next one
            // checked.
            for (int i = 0; i < rankedItems.size(); i++) {
                RankedItem rankedItem = rankedItems.get(i);
                Logger.debug(BannerAd.logTag, "Show check: " + rankedItem.getName());
                if (rankedItem.getName().equals("Admob_Low")) {
                    // Admob must pass both the ready and the loaded checks.
                    if (AdmobManager.getInstance().isBanner2Ready() && AdmobManager.getInstance().isBanner2Loaded()) {
                        Logger.debug("BannerAd", "showADBanner2!");
                        AdmobManager.getInstance().showBanner2();
                        rankedItem.incrementShowCount();
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow",(rankedItem.getName()));
                        return;
                    }
                } else if (rankedItem.getName().equals("Applovin_High")) {
                    if (AppLovinAds.getInstance().isBanner2Ready() && AppLovinAds.getInstance().isRewardEnabled()) {
                        Logger.debug("BannerAd", "showApplovinBanner2!");
                        AppLovinAds.getInstance().showBanner2();
                        rankedItem.incrementShowCount();
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow",(rankedItem.getName()));
                        return;
                    }
                } else {

                    try {
                        // Any other name is used as a key into adManagers; an unknown name yields
                        // null and is passed over.
                        AdBase c = MediationManager.adManagers.get(rankedItem.getName());
                        if (c!=null && c.isEnabled() && c.isBannerReady()){
                            Logger.debug("BannerAd", "showADBanner!");
                            c.showBannerAd();
                            rankedItem.incrementShowCount();
                            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdShow",(rankedItem.getName()));
                            return;
                        }
                    } catch (Exception e) {
                        // A failure in the lookup or the show is logged, and the loop moves on to
                        // the next ranked item.
                        e.printStackTrace();
                        Logger.log("测试",e.getMessage());
                    }
                }
            }
        }
    }
