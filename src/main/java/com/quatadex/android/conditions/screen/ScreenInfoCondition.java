package com.quatadex.android.conditions.screen;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.conditions.Condition;

import org.json.JSONObject;

/**
 * The screen: size in pixels, density and orientation.
 */
public class ScreenInfoCondition implements Condition {
    private final JSONObject json = new JSONObject();

    public ScreenInfoCondition(Context context) {
    }

    @Override
    public void collect(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        JsonUtils.putInt(json, "width", metrics.widthPixels);
        JsonUtils.putInt(json, "height", metrics.heightPixels);
        JsonUtils.putInt(json, "dpi", metrics.densityDpi);
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        JsonUtils.putString(json, "orientation", landscape ? "landscape" : "portrait");
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
