/*
 * Applies one priority to a named ad config. It writes the priority into that name's entry in
 * MediationManager's banner, interstitial, secondary and combined lists, creating entries where
 * needed. It then turns the matching network on when the priority is above zero and off otherwise.
 * Any exception is printed and logged, so a failed update keeps whatever steps already ran.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.MoPubAdManager;
import game.sdk.util.log.Logger;

final class AdStateUpdateTask implements Runnable {

    final int priority;
    final String configName;

    AdStateUpdateTask(String configName,int priority) {
        this.configName = configName;
        this.priority = priority;
    }

    @Override
    public void run() {
        try {
            MediationManager.findOrCreateAdInfo(MediationManager.bannerAdInfos, configName).setPriority(priority);
            MediationManager.findOrCreateAdInfo(MediationManager.interstitialAdInfos, configName).setPriority(priority);
            MediationManager.findOrCreateAdInfo(MediationManager.secondaryAdInfos, configName).setPriority(priority);
            RankedItem item = MediationManager.findOrCreateAdInfo(MediationManager.allAdInfos, configName);
            item.setPriority(priority);
            // Three names map to dedicated singletons; any other name is looked up in adManagers
            // and ignored if absent. Example: a name with priority 0 disables its manager, and the
            // same name with priority 3 enables it.
            if (item.getName().equals("Admob_Low")) {
                if (item.getPriority() > 0) {
                    AdmobManager.getInstance().setAdShowing(true);
                } else {
                    AdmobManager.getInstance().setAdShowing(false);
                }
            } else if (item.getName().equals("Applovin_High")) {
                if (item.getPriority() > 0) {
                    AppLovinAds.getInstance().setRewardEnabled(true);
                } else {
                    AppLovinAds.getInstance().setRewardEnabled(false);
                }
            } else if (item.getName().equals("Mopub")) {
                if (item.getPriority() > 0) {
                    MoPubAdManager.getInstance().setEnabled2(true);
                    // Enabling MoPub also queues InitAdsTask on the UI thread and hands it this
                    // task.
                    MediationManager.runOnUiThread(new InitAdsTask(this));
                } else {
                    MoPubAdManager.getInstance().setEnabled2(false);
                }
            } else {
                AdBase ad = MediationManager.adManagers.get(item.getName());
                if (ad != null) {
                    if (item.getPriority() > 0) {
                        ad.setEnabled2(true);
                    } else {
                        ad.setEnabled2(false);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("测试", e.getMessage());
        }
    }


}
