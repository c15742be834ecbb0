/*
 * Defers a SessionStorage cleanup: when run, on whatever thread executes it, it calls cleanUp on
 * the storage it was given.
 */
package com.quatadex.android.HLhEFPF.session;

import com.quatadex.android.monitor.ReportHandler;

class RunnableCallback implements Runnable {
    final ReportHandler client;
    final SessionStorage target;

    RunnableCallback(ReportHandler client, SessionStorage target) {
        this.client = client;
        this.target = target;
    }

    @Override
    public void run() {
        target.cleanUp();
    }
}
