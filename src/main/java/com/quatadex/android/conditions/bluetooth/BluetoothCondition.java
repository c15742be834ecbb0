package com.quatadex.android.conditions.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.conditions.Condition;
import com.quatadex.android.device.BluetoothClassInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bluetooth: whether it is on, and the paired devices with their kind.
 */
public class BluetoothCondition implements Condition {
    private final BluetoothAdapter adapter;
    private final JSONObject json = new JSONObject();

    public BluetoothCondition(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void collect(Context context) {
        JsonUtils.putBoolean(json, "enabled", adapter != null && adapter.isEnabled());
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        JSONArray paired = new JSONArray();
        try {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                JSONObject entry = new JSONObject();
                JsonUtils.putString(entry, "name", device.getName());
                if (device.getBluetoothClass() != null) {
                    BluetoothClassInfo info = new BluetoothClassInfo(device.getBluetoothClass());
                    JsonUtils.putString(entry, "class", info.getMajorDeviceClass() + "/" + info.getMinorDeviceClass());
                }
                paired.put(entry);
            }
        } catch (SecurityException e) {
            JsonUtils.putBoolean(json, "restricted", true);
        }
        JsonUtils.putArray(json, "paired", paired);
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
