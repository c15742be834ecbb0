/*
 * Registers one NetworkReceiver on the given Context for connectivity, Wi-Fi signal strength and
 * Bluetooth broadcasts. register() adds it for seven actions, each with its own IntentFilter.
 * unregister() passes that same receiver instance to AppUtils for removal, so both calls must be
 * made on the same object.
 */
package com.quatadex.android.conditions.network;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.quatadex.android.core.AppUtils;

public class NetworkCondition2
{

	/**
	 * Log tag shared with NetworkReceiver, which logs under it.
	 */
	static final String TAG = NetworkCondition2.class.getSimpleName();
	
	private Context context;
	private final BroadcastReceiver receiver;

	public NetworkCondition2(Context context) {
		// Built once and kept final, so unregister() hands over exactly the instance that
		// register() added.
		this.receiver = new NetworkReceiver(this);
		this.context = context;
	}

	public void unregister() {
		AppUtils.unregisterReceiverSafely(context, receiver);
	}

	public void register() {
		context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		context.registerReceiver(receiver, new IntentFilter(WifiManager.RSSI_CHANGED_ACTION));

		context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED));
		context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED));
		context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED));
		context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
		context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
	}
	
	
}
