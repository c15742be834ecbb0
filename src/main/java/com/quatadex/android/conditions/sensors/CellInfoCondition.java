package com.quatadex.android.conditions.sensors;

import android.content.Context;
import android.location.Location;

import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.conditions.Condition;
import com.quatadex.android.core.DeviceInfo;

import org.json.JSONObject;

/**
 * The device's last known location, when the app may read one.
 */
public class CellInfoCondition implements Condition {
    private final JSONObject json = new JSONObject();

    @Override
    public void collect(Context context) {
        Location location = DeviceInfo.getLastKnownLocation(context);
        if (location != null) {
            LocationMonitor.put(json, location);
        }
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
