/*
 * Base of every report: get() wraps the subclass's data in an envelope holding the group label, a
 * timestamp and the data object.
 */
package com.quatadex.android.report;

import com.quatadex.android.api.JsonSource;
import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.core.Protocol;
import com.quatadex.android.core.Utils;

import org.json.JSONObject;

public abstract class Report implements JsonSource {
    /**
     * Set when the report object is created, so it records creation time unless setTimestamp
     * replaces it.
     */
    private double timestamp = Utils.currentTimeSeconds();

    public double getTimestamp() {
        return timestamp;
    }

    public abstract Protocol.IssueKeys.ReportKind getGroup();

    @Override
    public JSONObject get() {
        JSONObject object = new JSONObject();
        JsonUtils.putString(object, "group", getGroup().label);
        JsonUtils.putDouble(object, "timestamp", timestamp);
        JsonUtils.putObject(object, "data", getData());
        return object;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Only subclasses that override this accept file attachments.
     */
    public boolean canAttachFiles() {
        return false;
    }

    public abstract JSONObject getData();
}
