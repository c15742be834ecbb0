/*
 * Runnable that rebuilds the shared banner layout and pushes it to the banner providers: it
 * replaces BannerAd.bannerParams with fresh wrap-content params, centers them horizontally, pins
 * them to the top or bottom of the parent and applies the margins. It then hands the container and
 * params to AdMob, then AppLovin, then each entry of MediationManager.adManagers in turn.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import android.widget.RelativeLayout;

import java.util.Iterator;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;
import game.sdk.util.log.Logger;

final class SetPositionTask implements Runnable {
    final int top;
    final int left;
    final boolean rule;
    /**
     * Arguments arrive as left, top, rule, which differs from the order the fields are declared
     * in.
     */
    SetPositionTask(int left, int top, boolean rule) {
        this.left = left;
        this.top = top;
        this.rule = rule;
    }
    @Override
    public void run() {
        Logger.e("测试", "SetPosition：left:" + left + " top:" + top + " rule:" + rule);
        // With no banner container nothing changes, not even bannerEnabled.
        if (BannerAd.bannerContainer != null) {
            BannerAd.bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            BannerAd.bannerEnabled = rule;
            BannerAd.bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // A true rule aligns to the parent top and false to the bottom; e.g. rule false, left
            // 0, top 20 gives a bottom-centered banner with a top margin of 20.
            BannerAd.bannerParams.addRule(rule ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            BannerAd.bannerParams.leftMargin = left;
            BannerAd.bannerParams.topMargin = top;
            AdmobManager.getInstance().reattachBanner2(BannerAd.bannerContainer, BannerAd.bannerParams);
            AppLovinAds.getInstance().updateBanner2Layout(BannerAd.bannerContainer, BannerAd.bannerParams);
            Iterator<AdBase> it = MediationManager.adManagers.values().iterator();
            while (it.hasNext()) {
                it.next().addBanner(BannerAd.bannerContainer, BannerAd.bannerParams);
            }
        }
    }
}
