package com.quatadex.android.conditions;

import android.content.Context;

import org.json.JSONObject;

/**
 * One part of the device's state: collect reads it, getJson gives what was read.
 */
public interface Condition {
    void collect(Context context);

    JSONObject getJson();
}
