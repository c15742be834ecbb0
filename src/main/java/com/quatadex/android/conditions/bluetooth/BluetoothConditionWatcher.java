package com.quatadex.android.conditions.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
 * Sends a networking condition with the Bluetooth state when a device connects or disconnects.
 */
public class BluetoothConditionWatcher extends BroadcastReceiver {
    private final Context context;

    public BluetoothConditionWatcher(Context context) {
        this.context = context;
    }

    public void start() {
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(this, filter);
    }

    public void stop() {
        AppUtils.unregisterReceiverSafely(context, this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothCondition bluetooth = new BluetoothCondition(BluetoothAdapter.getDefaultAdapter());
        bluetooth.collect(context);
        JSONObject interfaces = new JSONObject();
        JsonUtils.putObject(interfaces, "bluetooth", bluetooth.getJson());
        JSONObject networking = new JSONObject();
        JsonUtils.putObject(networking, "interfaces", interfaces);
        JSONObject json = new JSONObject();
        JsonUtils.putObject(json, "networking", networking);
        QuataDex.instance.send(json, LoggingConfig.FilterCategory.NETWORK);
    }
}
