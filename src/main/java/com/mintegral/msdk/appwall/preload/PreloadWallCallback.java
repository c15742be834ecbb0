/*
 * Receives the result of one tab's ad request and reports it to the caller's listener only when
 * that tab's PreloadTask was chosen to notify.
 */
package com.mintegral.msdk.appwall.preload;

import com.mintegral.msdk.appwall.net.request.WallResponseListener;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.utils.CommonLogUtil;

final class PreloadWallCallback extends WallResponseListener {

    final PreloadPostTask postTask;

    PreloadWallCallback(PreloadPostTask o) {
        postTask = o;
    }

    @Override
    public final void onSuccess(CampaignUnit campaignUnit) {
        // Success is reported before the ads are processed, so the listener may fire before the
        // offers reach the database.
        if (postTask.task.notify) {
            AppWallPreloader.notifyPreloadResult(true, postTask.task.listener, null);
        }

        // runThread decides whether processing runs inline on this thread or on a new one.
        Thread thread = new Thread(new AdsProcessTask(this, campaignUnit));
        AppWallPreloader.runThread(thread);
    }

    @Override
    public final void onFailed(int code, String msg) {
        CommonLogUtil.d(AppWallPreloader.TAG, "preload wall failed");
        if (postTask.task.notify) {
            AppWallPreloader.notifyPreloadResult(false,
                    postTask.task.listener, msg);
        }
    }
}
