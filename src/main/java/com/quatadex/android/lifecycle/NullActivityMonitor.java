/*
 * No-op ActivityMonitor behind nullMonitor: register and unregister only write a debug log, and
 * listeners are never called.
 */
package com.quatadex.android.lifecycle;

import com.quatadex.android.logging.Logger;

final class NullActivityMonitor implements ActivityMonitor {

	@Override
	public void unregister(Listener listener) {
		Logger.debug("QuataDex", "unregister from NULL ActivityLifecycleMonitor");
	}

	@Override
	public void register(Listener listener) {
		Logger.debug("QuataDex", "registering to NULL ActivityLifecycleMonitor");
	}

}
