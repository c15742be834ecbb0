package com.quatadex.android.conditions.power;

import android.content.Context;

import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.conditions.Condition;
import com.quatadex.android.core.DeviceInfo;

import org.json.JSONObject;

/**
 * The battery: its level (0 to 1) and whether it is charging.
 */
public class PowerInfoCondition implements Condition {
    private final JSONObject json = new JSONObject();

    public PowerInfoCondition(Context context) {
    }

    @Override
    public void collect(Context context) {
        JsonUtils.putDouble(json, "battery-level", DeviceInfo.getBatteryLevel(context));
        JsonUtils.putBoolean(json, "charging", DeviceInfo.isCharging(context));
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
