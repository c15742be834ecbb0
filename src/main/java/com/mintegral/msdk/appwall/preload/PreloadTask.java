/*
 * Decides for one wall tab whether a network preload is needed. It first drops expired cached
 * offers. If offers for the tab's category and unit id remain, it can report success straight
 * away; otherwise it posts a PreloadPostTask to the preloader's handler.
 */
package com.mintegral.msdk.appwall.preload;

import com.mintegral.msdk.appwall.entity.WallTab;
import com.mintegral.msdk.base.controller.SDKController;
import com.mintegral.msdk.base.db.AppWallOfferDao;
import com.mintegral.msdk.base.db.CommonDBHelper;
import com.mintegral.msdk.preload.listener.PreloadListenerWrapper;

final class PreloadTask implements Runnable {

    final int category;
    final String unitId;
    final boolean notify;
    final PreloadListenerWrapper listener;
    final WallTab unit;
    final int offset;
    final AppWallPreloader preloader;

    PreloadTask(AppWallPreloader o, int category, String unitId, boolean notify,
                PreloadListenerWrapper listener, WallTab unit, int offset) {
        preloader = o;
        this.category = category;
        this.unitId = unitId;
        this.notify = notify;
        this.listener = listener;
        this.unit = unit;
        this.offset = offset;
    }

    public final void run() {
        boolean preloadNew = false;
        AppWallOfferDao operationDbHelper = AppWallOfferDao.getInstance(CommonDBHelper
                .getInstance(SDKController.getInstance().getContext()));
        operationDbHelper.deleteExpired();
        // A count of zero or less means nothing is cached, so a fresh request is needed.
        if (operationDbHelper.countOffers(category, unitId) <= 0) {
            preloadNew = true;
        }

        // With cached offers and notify false, nothing else happens. When a request is posted
        // instead, PreloadWallCallback notifies the listener later.
        if (notify && !preloadNew) {
            AppWallPreloader.notifyPreloadResult(true, listener, null);
        }

        if (preloadNew) {
            preloader.handler.post(new PreloadPostTask(this));
        }
    }
}
