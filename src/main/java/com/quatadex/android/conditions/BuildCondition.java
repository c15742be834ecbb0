package com.quatadex.android.conditions;

import android.content.Context;
import android.os.Build;

import com.quatadex.android.api.JsonUtils;

import org.json.JSONObject;

/**
 * The device's build: maker, model, product and fingerprint.
 */
public class BuildCondition implements Condition {
    private final JSONObject json = new JSONObject();

    public BuildCondition(Context context) {
    }

    @Override
    public void collect(Context context) {
        JsonUtils.putString(json, "manufacturer", Build.MANUFACTURER);
        JsonUtils.putString(json, "brand", Build.BRAND);
        JsonUtils.putString(json, "model", Build.MODEL);
        JsonUtils.putString(json, "product", Build.PRODUCT);
        JsonUtils.putString(json, "device", Build.DEVICE);
        JsonUtils.putString(json, "fingerprint", Build.FINGERPRINT);
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
