/*
 * Reloads banners only: the Admob and AppLovin secondary banners first, then loadBanner on every
 * mediation source. Nothing is hidden and no retry counter is reset, unlike the reset path in
 * BannerShowTask.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import java.util.Iterator;
import java.util.Map;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;

/**
 * 重新加载所有广告
 */
final class StopAdsTask implements Runnable {
    @Override
    public void run() {
        AdmobManager.getInstance().loadBanner2();
        AppLovinAds.getInstance().reloadBanner2Ad();
        Iterator<Map.Entry<String, AdBase>> it = MediationManager.adManagers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, AdBase> entry = it.next();
            AdBase c = entry.getValue();
            c.loadBanner();
        }
    }
}
