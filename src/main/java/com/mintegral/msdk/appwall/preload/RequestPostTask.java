/*
 * Sends a wall request from the fields of the timeout task it was built from. It marks that
 * request's post flags true, adds any ttc ids already loaded, cancels the pending ttc lookup in
 * the task manager and then sends.
 */
package com.mintegral.msdk.appwall.preload;

import android.text.TextUtils;

import com.mintegral.msdk.appwall.WallConfig;

final class RequestPostTask implements Runnable {

    final RequestTimeoutTask task;

    RequestPostTask(RequestTimeoutTask o) {
        task = o;
    }

    public final void run() {
        // Both key forms used by WallRequester.sendRequest are tried, so the flag is found whether
        // or not a UUID was used; a true flag makes ResponseRunnable skip its own send.
        if ((task.requester.requestFlags != null) && (!task.requester.requestFlags.isEmpty())) {
            if (task.requester.requestFlags.containsKey(task.unitId + "_post")) {
                task.requester.requestFlags.put(task.unitId + "_post",
                        true);
            }
            if (task.requester.requestFlags.containsKey(task.uuid + task.unitId + "_post")) {
                task.requester.requestFlags.put(task.uuid + task.unitId + "_post",
                        true);
            }
        }

        if (!TextUtils.isEmpty(task.requester.ttcIds)) {
            task.params.add("ttc_ids", task.requester.ttcIds);
        }

        if (task.requester.loader != null) {
            task.requester.loader.cancel(task.ttcTask);
        }

        task.request.send(WallConfig.REQUEST_URL, task.params, task.callback);
    }
}
