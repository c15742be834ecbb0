/*
 * Calls QuataDex.instance.refresh() on a new thread, so the call runs off the thread that
 * delivered the broadcast.
 */
package com.quatadex.android.conditions.network;

import com.quatadex.android.QuataDex;

class NetworkRefreshThread extends Thread {
	
	final NetworkReceiver receiver;
	
	NetworkRefreshThread(NetworkReceiver receiver) {
		this.receiver = receiver;
	}
	
	@Override
	public void run() {
		QuataDex.instance.refresh();
	}
	
}
