/*
 * Processes the ads returned for one wall tab after a successful request: it tags each ad with the
 * tab's category, records ads whose apps are already installed, filters the ads into a list of
 * offers and stores that list in the offer database under the unit id. The category, unit id and
 * tab limit come through the callback's PreloadPostTask and PreloadTask chain. When results are
 * delivered on a sub-thread, it prepares and runs its own looper.
 */
package com.mintegral.msdk.appwall.preload;

import android.os.Looper;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.controller.SDKController;
import com.mintegral.msdk.base.db.AppWallOfferDao;
import com.mintegral.msdk.base.db.CommonDBHelper;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.entity.InstalledApp;
import com.mintegral.msdk.base.utils.CommonUtil;
import com.mintegral.msdk.click.ClickController;

import java.util.ArrayList;
import java.util.List;

final class AdsProcessTask implements Runnable {

    final PreloadWallCallback callback;
    final CampaignUnit unit;

    AdsProcessTask(PreloadWallCallback callback, CampaignUnit unit) {
        this.callback = callback;
        this.unit = unit;
    }

    public final void run() {
        // A looper is only prepared here when results are delivered on a sub-thread.
        int r;
        // r records whether this run prepared the looper, so only a looper created here is looped
        // at the end; a thread that already had one is left alone.
        if (MIntegralConstans.PRELOAD_RESULT_IN_SUBTHREAD && (Looper.myLooper() == null)) {
            Looper.prepare();
            r = 1;
        } else {
            r = 0;
        }

        CampaignUnit campaignUnit = unit;
        // A null unit, a null ad list or an empty list skips all processing, including the
        // database write.
        if ((campaignUnit != null) && (campaignUnit.getAds() != null) && (campaignUnit.getAds().size() > 0)) {
            List ads = campaignUnit.getAds();
            CommonUtil.prepareCampaigns(ads);

            boolean hasInstalled = false;
            List<CampaignEx> offers = new ArrayList<CampaignEx>();
            CampaignEx ad;
            ClickController clickTask = new ClickController(
                    SDKController.getInstance().getContext(), callback.postTask.task.unitId);
            for (Object object : ads) {
                ad = (CampaignEx) object;
                ad.setTab(callback.postTask.task.category);

                boolean isInstalled = CommonUtil.isAppInstalled(SDKController.getInstance().getContext(), ad.getPackageName());
                // Installed ads are recorded before the cap check below, so an installed ad is
                // tracked even after the offer list is full.
                if (isInstalled && (SDKController.getInstalledApps() != null)) {
                    InstalledApp info = new InstalledApp(
                            ad.getId(), ad.getPackageName());

                    SDKController.getInstalledApps().add(info);
                    hasInstalled = true;
                }

                // Caps stored offers at the tab's total number; with a total of 3 and five
                // qualifying ads, only the first three are kept.
                if (offers.size() >= callback.postTask.task.unit.getTotalNum()) {
                    continue;
                }
                if (ad.getOfferType() == 99) {
                    continue;
                }
                // An ad that is not installed is always kept; an installed ad is kept only if
                // CommonUtil allows showing or opening it.
                if (!isInstalled) {
                    offers.add(ad);
                } else if (CommonUtil.canShowInstalled(ad)) {
                    offers.add(ad);
                } else if (CommonUtil.canOpenInstalled(ad)) {
                    offers.add(ad);
                }

            }
            AppWallOfferDao adWallOffersDbHelper = AppWallOfferDao.getInstance(
                    CommonDBHelper.getInstance(SDKController.getInstance().getContext()));

            // Runs even when every ad was filtered out, passing an empty list.
            adWallOffersDbHelper.insertOffers(offers, callback.postTask.task.unitId);

            // Installed apps are saved once after the loop rather than once per ad.
            if (hasInstalled) {
                SDKController.getInstance().saveInstalledApps();
            }

        }
        // Run the message loop of the looper prepared above.
        if ((Looper.myLooper() != null) && (r == 1)) {
            Looper.loop();
        }
    }
}
