/*
 * Sends the ad request for one wall tab with request type 1, no excluded ids and the tab's offset,
 * reporting to a PreloadWallCallback tied to this task. A tab whose ad count is zero or less sends
 * nothing, so its callback never fires.
 */
package com.mintegral.msdk.appwall.preload;

import com.mintegral.msdk.base.controller.SDKController;

final class PreloadPostTask implements Runnable {

    final PreloadTask task;

    PreloadPostTask(PreloadTask o) {
        task = o;
    }

    public final void run() {
        WallRequester wallRequester = new WallRequester(
                SDKController.getInstance().getContext());
        PreloadWallCallback callback = new PreloadWallCallback(this);
        if (task.unit.getAdNum() > 0) {
            wallRequester.requestAds(task.category, task.unitId, task.offset, null,
                    task.unit, callback, "1");
        }
    }
}
