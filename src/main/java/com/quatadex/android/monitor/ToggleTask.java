/*
 * Runnable that checks the ShakeDetector for the host's context: it calls enable when isEnabled
 * reports true, and disable otherwise.
 */
package com.quatadex.android.monitor;

import com.quatadex.android.core.ShakeDetector;

class ToggleTask implements Runnable {

    final ReportHandler host;

    ToggleTask(ReportHandler host) {
        this.host = host;
    }

    @Override
    public void run() {
        if(ShakeDetector.getInstance(host.context).isEnabled(host.context)) {
            ShakeDetector.getInstance(host.context).enable();
        } else {
            ShakeDetector.getInstance(host.context).disable();
        }
    }
}
