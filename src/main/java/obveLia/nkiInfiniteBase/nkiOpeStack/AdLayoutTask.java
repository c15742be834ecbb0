/*
 * Builds the banner layout on whichever thread runs it. It marks banner setup as pending and
 * records the current Cocos2dx activity in MediationManager. Only on the first run, it creates a
 * RelativeLayout container, fills it from every ad manager except the "Mopub" placement plus the
 * extra AdMob and AppLovin banners, and lays it over the activity's content. Later runs find the
 * container already set and only refresh the activity.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

final class AdLayoutTask implements Runnable {
    @Override
    public void run() {
        BannerAd.initPending = true;

        MediationManager.activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();

        if (BannerAd.bannerContainer == null) {
            if (BannerAd.bannerParams == null) {
                BannerAd.bannerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            BannerAd.bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // A true bannerEnabled pins banners to the top edge and false pins them to the bottom;
            // both rules are added to the shared bannerParams that every banner below receives.
            BannerAd.bannerParams.addRule(BannerAd.bannerEnabled ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);

            BannerAd.bannerContainer = new RelativeLayout(MediationManager.activity);
            for (AdBase ad : MediationManager.adManagers.values()) {
                if (ad.getPlacement().equals("Mopub")) {
                    continue;
                }
                ad.initBanner(MediationManager.activity);
                // Inflate the Banner
                ad.showBanner(BannerAd.bannerContainer, BannerAd.bannerParams);
            }

            AdmobManager.getInstance().addBanner2(BannerAd.bannerContainer, BannerAd.bannerParams);

            AppLovinAds.getInstance().addBanner2View(BannerAd.bannerContainer, BannerAd.bannerParams);

            // MATCH_PARENT lets the container span the whole window, so the alignment rules above
            // place banners relative to the screen edges.
            MediationManager.activity.addContentView(BannerAd.bannerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

    }
}
