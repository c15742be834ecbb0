/*
 * Runnable whose run calls shutdown on the Session it was built with, so the shutdown can be
 * passed to any thread or executor.
 */
package com.quatadex.android.monitor;

import com.quatadex.android.HLhEFPF.session.Session;

class ShutdownTask implements Runnable {

    final ReportHandler manager;
    final Session logger;

    ShutdownTask(ReportHandler manager, Session logger) {
        this.manager = manager;
        this.logger = logger;
    }

    @Override
    public void run() {
        logger.shutdown();
    }
}
