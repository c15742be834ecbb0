/*
 * Hides the Admob and AppLovin secondary banners and every mediation source's banner, logging each
 * placement; unlike the Facebook-skipping variant, nothing is exempt. Clearing bannerShowRequested
 * lets the next BannerShowTask pass its pending-show check, and bannerInitRequested is cleared
 * too.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;
import game.sdk.util.log.Logger;

final class HideBannerTask implements Runnable {

        @Override
        public void run() {
            Logger.log("测试","隐藏 banner广告>>>");
            BannerAd.bannerInitRequested = false;
            BannerAd.bannerShowRequested = false;
            AdmobManager.getInstance().hideBanner2();
            AppLovinAds.getInstance().hideBanner2();

            // 调用全部
            for (AdBase c : MediationManager.adManagers.values()) {
                Logger.log("测试","ad hide " + c.getPlacement());
                c.hideBannerAd();
            }

        }
}
