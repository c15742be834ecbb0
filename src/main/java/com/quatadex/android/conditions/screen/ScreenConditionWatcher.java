package com.quatadex.android.conditions.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.quatadex.android.QuataDex;
import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.api.policy.LoggingConfig;
import com.quatadex.android.core.AppUtils;

import org.json.JSONObject;

/**
 * Sends a screen condition when the screen turns on or off.
 */
public class ScreenConditionWatcher extends BroadcastReceiver {
    private final Context context;

    public ScreenConditionWatcher(Context context) {
        this.context = context;
    }

    public void start() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(this, filter);
    }

    public void stop() {
        AppUtils.unregisterReceiverSafely(context, this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        JSONObject screen = new JSONObject();
        JsonUtils.putString(screen, "state", Intent.ACTION_SCREEN_ON.equals(intent.getAction()) ? "on" : "off");
        JSONObject json = new JSONObject();
        JsonUtils.putObject(json, "screen", screen);
        QuataDex.instance.send(json, LoggingConfig.FilterCategory.SCREEN);
    }
}
