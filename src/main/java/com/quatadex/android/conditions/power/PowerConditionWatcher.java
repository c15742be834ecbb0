package com.quatadex.android.conditions.power;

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
 * Sends a power condition when a charger is plugged in or out, or the battery runs low.
 */
public class PowerConditionWatcher extends BroadcastReceiver {
    private final Context context;

    public PowerConditionWatcher(Context context) {
        this.context = context;
    }

    public void start() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        context.registerReceiver(this, filter);
    }

    public void stop() {
        AppUtils.unregisterReceiverSafely(context, this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PowerInfoCondition power = new PowerInfoCondition(context);
        power.collect(context);
        JSONObject json = new JSONObject();
        JsonUtils.putObject(json, "power", power.getJson());
        QuataDex.instance.send(json, LoggingConfig.FilterCategory.POWER);
    }
}
