/*
 * Runnable that shows a short toast with the configured message, then unhooks every condition
 * watcher on the manager and enables shake detection, in that order.
 */
package com.quatadex.android.monitor;

import android.widget.Toast;

import com.quatadex.android.QuataDex;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.core.ShakeDetector;

class ToastTask implements Runnable {

    final ReportHandler manager;

    ToastTask(ReportHandler manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        final String message = manager.context.getString(ResourceIds.Strings.TOAST_MESSAGE);
        Toast.makeText(manager.context, message, Toast.LENGTH_SHORT).show();

        manager.conditions.unhookAll();
        ShakeDetector.getInstance(manager.context).enable();
    }
}
