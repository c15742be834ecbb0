/*
 * Loads a unit's ttc ids from the local database onto the shared WallRequester and marks that
 * unit's ttc flag as done. Both send paths read the ids from there and add them to the request
 * parameters.
 */
package com.mintegral.msdk.appwall.preload;

import com.mintegral.msdk.base.common.task.CommonTask;
import com.mintegral.msdk.base.db.CommonDBHelper;
import com.mintegral.msdk.base.db.TtcDao;

import java.util.UUID;

final class TtcIdsTask extends CommonTask {

    final String unitId;
    final UUID uuid;
    final WallRequester requester;

    TtcIdsTask(WallRequester o, String unitId, UUID uuid) {
        requester = o;
        this.unitId = unitId;
        this.uuid = uuid;
    }

    @Override
    public final void runTask() {
        // The requester's database helper is created here on first use and then reused.
        if (requester.dbHelper == null) {
            requester.dbHelper = CommonDBHelper.getInstance(requester.context);
        }
        TtcDao dbHelper = TtcDao.getInstance(requester.dbHelper);
        dbHelper.deleteExpired();
        requester.ttcIds = dbHelper.getTtcIds(unitId);

        if ((requester.requestFlags != null) && (!requester.requestFlags.isEmpty())) {
            // Uses the UUID-prefixed key when a UUID exists, matching how sendRequest stored it;
            // the flag is updated only if its key is still present.
            if ((uuid == null) && requester.requestFlags.containsKey(unitId + "_ttc")) {
                requester.requestFlags.put(unitId + "_ttc", true);
            } else if ((uuid != null) && requester.requestFlags.containsKey(uuid + unitId + "_ttc")) {
                requester.requestFlags.put(uuid + unitId
                        + "_ttc", true);
            }
        }
    }

    @Override
    public final void cancelTask() {
    }
}
