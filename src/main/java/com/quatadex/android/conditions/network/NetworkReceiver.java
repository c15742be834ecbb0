/*
 * Turns network and Bluetooth broadcasts into JSON reports sent through QuataDex.instance under
 * the NETWORK category. A connectivity change yields either an active-interface "none" marker or a
 * full NetworkCondition snapshot, and a connected network also starts a NetworkRefreshThread. A
 * Bluetooth adapter state change yields a BluetoothCondition snapshot nested under
 * networking.interfaces.bluetooth. RSSI changes and the other Bluetooth actions produce no report.
 */
package com.quatadex.android.conditions.network;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.quatadex.android.QuataDex;
import com.quatadex.android.api.policy.LoggingConfig;
import com.quatadex.android.api.JsonUtils;
import com.quatadex.android.conditions.bluetooth.BluetoothCondition;
import com.quatadex.android.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NetworkReceiver extends BroadcastReceiver {

	final NetworkCondition2 condition;

	NetworkReceiver(NetworkCondition2 condition) {
		this.condition = condition;
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		final String action = intent.getAction();
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			JSONObject json = new JSONObject();
			// The default of false means a broadcast without this extra is treated as connected
			// and gets a full snapshot.
			boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
			if (noConnectivity) {
				Logger.debug(NetworkCondition2.TAG, "Detected no connectivity.");
				JSONObject networking = new JSONObject();
				JsonUtils.putString(networking, "active-interface", "none");
				JsonUtils.putObject(json, "networking", networking);
			} else {
				// The snapshot is collected with the broadcast's Context and becomes the whole
				// networking object of the report.
				final NetworkCondition network = new NetworkCondition(context);
				network.collect(context);
				JsonUtils.putObject(json, "networking", network.getJson());
				NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
				// The refresh runs only when the broadcast carries a NetworkInfo that reports
				// connected, but the report below is sent in both branches.
				if (networkInfo != null && networkInfo.isConnected()) {
					new NetworkRefreshThread(this).start();
				}
			}
			QuataDex.instance.send(json, LoggingConfig.FilterCategory.NETWORK);
		} else if (!action.equals(WifiManager.RSSI_CHANGED_ACTION)) {
			if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				BluetoothCondition cond = new BluetoothCondition(BluetoothAdapter.getDefaultAdapter());
				cond.collect(context);
				JSONObject json = new JSONObject();
				// Nesting gives the shape {networking:{interfaces:{bluetooth:...}}}.
				JSONObject interfaces = new JSONObject();
				JsonUtils.putObject(interfaces, "bluetooth", cond.getJson());
				JSONObject networking = new JSONObject();
				JsonUtils.putObject(networking, "interfaces", interfaces);
				JsonUtils.putObject(json, "networking", networking);
				QuataDex.instance.send(json, LoggingConfig.FilterCategory.NETWORK);
			}
		}
	}

}
