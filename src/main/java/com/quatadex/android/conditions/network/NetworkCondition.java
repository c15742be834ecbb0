/*
 * Builds a JSON snapshot of the device's network state. collect runs the Wi-Fi and Bluetooth
 * steps, which fill the radios object. It then records the active interface type in interfaces,
 * and last nests radios inside interfaces under the key "interfaces". getJson returns that outer
 * object. A step is skipped when its permission is missing, and the two radio steps log a warning
 * when that happens. In QA mode each radio entry is a full detail object; in other modes a granted
 * radio is only marked true.
 */
package com.quatadex.android.conditions.network;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quatadex.android.Prefs;
import com.quatadex.android.QuataDex;
import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.conditions.Condition;
import com.quatadex.android.conditions.PermissionChecker;
import com.quatadex.android.conditions.bluetooth.BluetoothCondition;
import com.quatadex.android.logging.Logger;

import org.json.JSONObject;

public class NetworkCondition implements Condition {

    private static final String TAG = NetworkCondition.class.getSimpleName();
    ConnectivityManager connectivityManager;
    JSONObject interfaces = new JSONObject();
    JSONObject radios = new JSONObject();
    private Context context;

    public NetworkCondition(Context context) {
        this.context = context;
    }

    void addWifiInfo() {
        if (PermissionChecker.isGranted(context, android.Manifest.permission.ACCESS_WIFI_STATE)
                && PermissionChecker.isGranted(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            // In QA mode the whole WifiCondition snapshot (addresses, SSID, security) is embedded;
            // in any other mode only a true flag is written, so no connection detail is reported.
            if (QuataDex.config.environment == Prefs.Mode.QA) {
                JsonUtils.putObject(radios, "wifi", new WifiCondition(context).getJson());
            } else {
                JsonUtils.putBoolean(radios, "wifi", true);
            }
        } else {
            Logger.warning(TAG, "Permission denied for reading network state (ACCESS_WIFI_STATE)");
        }
    }

    void addBluetoothInfo() {
        if (PermissionChecker.isGranted(context, android.Manifest.permission.BLUETOOTH)) {
            if (QuataDex.config.environment == Prefs.Mode.QA) {
                // BluetoothCondition collects with this class's stored context, not the one passed
                // to collect.
                BluetoothCondition bluetooth = new BluetoothCondition(BluetoothAdapter.getDefaultAdapter());
                bluetooth.collect(context);
                JsonUtils.putObject(radios, "bluetooth", bluetooth.getJson());
            } else {
                JsonUtils.putBoolean(radios, "bluetooth", true);
            }
        } else {
            Logger.warning(TAG, "Permission denied for reading Bluetooth (BLUETOOTH)");
        }
    }

    @Override
    public JSONObject getJson() {
        return interfaces;
    }

    @Override
    public void collect(Context context) {
        // The context parameter is not used; every step reads the context given to the
        // constructor. Radios are filled first so they are complete when nested into interfaces on
        // the last line.
        addWifiInfo();
        addBluetoothInfo();
        addActiveInterface();
        JsonUtils.putObject(interfaces, "interfaces", radios);
    }

    void addActiveInterface() {
        if (PermissionChecker.isGranted(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    // getTypeName gives names such as "WIFI" or "MOBILE", stored lowercased, e.g.
                    // "wifi". With no active network the key is left unset.
                    JsonUtils.putString(interfaces, "active-interface", networkInfo.getTypeName().toLowerCase());
                }
            }
        }
    }
}
