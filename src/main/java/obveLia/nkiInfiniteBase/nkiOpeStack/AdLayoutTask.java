package obveLia.nkiInfiniteBase.nkiOpeStack;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Builds the shared banner container once and attaches every network's banner to it.
 */
final class AdLayoutTask implements Runnable {
    @Override
    public void run() {
        // Set before any work, so it is true even when the container already exists.
        BannerAds.initPending = true;

        MediationManager.activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();

        // Only the first run builds and attaches the container; later runs leave the layout as it
        // is.
        if (BannerAds.bannerContainer == null) {
            if (BannerAds.bannerParams == null) {
                BannerAds.bannerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // Rules are added to the shared params, which every banner below receives;
            // bannerEnabled puts banners at the top, otherwise at the bottom.
            BannerAds.bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            BannerAds.bannerParams.addRule(BannerAds.bannerEnabled ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);

            BannerAds.bannerContainer = new RelativeLayout(MediationManager.activity);
            for (AdBase ad : MediationManager.adsByName.values()) {
                // Mopub is neither prepared nor given a banner here.
                if (ad.getPlacement().equals("Mopub")) {
                    continue;
                }
                ad.prepare(MediationManager.activity);
                // Inflate the Banner
                ad.showBanner(BannerAds.bannerContainer, BannerAds.bannerParams);
            }

            AdmobManager.getInstance().addBanner2(BannerAds.bannerContainer, BannerAds.bannerParams);

            AppLovinAds.getInstance().addBanner2View(BannerAds.bannerContainer, BannerAds.bannerParams);

            // A full-screen container lets the banners' alignment rules position them against the
            // whole screen.
            MediationManager.activity.addContentView(BannerAds.bannerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

    }
}
