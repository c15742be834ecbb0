/*
 * Hides every banner except mediation sources whose placement is Facebook, and clears both banner
 * request flags so that BannerShowTask can show again.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;
import game.sdk.util.log.Logger;

final class HideBannerNoFacebookTask  implements Runnable {
        @Override
        public void run() {
            Logger.log("测试","隐藏 HideNoFacebook banner广告>>>");
            BannerAd.bannerInitRequested = false;
            BannerAd.bannerShowRequested = false;
            AdmobManager.getInstance().hideBanner2();
            AppLovinAds.getInstance().hideBanner2();

            // 调用全部
            for (AdBase c : MediationManager.adManagers.values()) {
                // The constant is on the left, so a null placement counts as not Facebook and is
                // hidden instead of throwing.
                if (!"Facebook".equals(c.getPlacement())) {
                    c.hideBannerAd();
                }
            }
        }
    }
