/*
 * Receives broadcasts and, for one carrying its request id, reports a timeout to the
 * TimeoutManager, then unregisters itself, leaves the manager's receivers, clears isWaiting and
 * refreshes state.
 */
package com.app.timeout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SetEditTextRunnable extends BroadcastReceiver {
    final TimeoutManager manager;
    final long requestId;

    SetEditTextRunnable(TimeoutManager manager, long requestId) {
        this.manager = manager;
        this.requestId = requestId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with other request ids are ignored and leave this receiver registered.
        if (IntentExtras.getRequestId(intent) == requestId) {
            // Fire timeout
            manager.onRequestTimeout(requestId);

            // Unregister this receiver and clean up
            manager.context.unregisterReceiver(this);
            manager.receivers.remove(this);
            manager.isWaiting = false;
            manager.updateState();
        }
    }
}
