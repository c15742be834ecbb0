/*
 * Sends a wall request from the fields of the ResponseTask it was built from, unless a post flag
 * for that request is already true.
 */
package com.mintegral.msdk.appwall.preload;

import android.text.TextUtils;

import com.mintegral.msdk.appwall.WallConfig;

final class ResponseRunnable implements Runnable {

    final ResponseTask responseTask;

    ResponseRunnable(ResponseTask responseTask) {
        this.responseTask = responseTask;
    }

    public final void run() {
        // Ttc ids are added only if TtcIdsTask has already stored them on the requester.
        if (!TextUtils.isEmpty(responseTask.requester.ttcIds)) {
            responseTask.params.add("ttc_ids", responseTask.requester.ttcIds);
        }

        boolean posted = false;
        // Reads and removes both key forms, the plain unit id and the UUID plus unit id; when both
        // exist, the UUID form wins because it is read last. For a UUID u and unit 123, a true
        // u123_post means nothing is sent here.
        if ((responseTask.requester.requestFlags != null) && (!responseTask.requester.requestFlags.isEmpty())) {
            if (responseTask.requester.requestFlags.containsKey(responseTask.unitId + "_post")) {
                posted = ((Boolean) responseTask.requester.requestFlags.get(responseTask.unitId + "_post"))
                        .booleanValue();
                responseTask.requester.requestFlags.remove(responseTask.unitId + "_post");
            }
            if (responseTask.requester.requestFlags
                    .containsKey(responseTask.uuid + responseTask.unitId + "_post")) {
                posted = ((Boolean) responseTask.requester.requestFlags
                        .get(responseTask.uuid + responseTask.unitId + "_post")).booleanValue();
                responseTask.requester.requestFlags.remove(responseTask.uuid + responseTask.unitId
                        + "_post");
            }

        }

        if (!posted) {
            responseTask.request.send(WallConfig.REQUEST_URL, responseTask.params, responseTask.callback);
        }
    }
}
