/*
 * Runnable that, when run, passes its stored report and the manager's context to a freshly created
 * DialogPresenter's onResult.
 */
package com.quatadex.android.monitor;

import com.quatadex.android.EMuusaawffPWDx.config.ConfigResponse;

class ShowDialogTask implements Runnable {

    final ReportHandler manager;
    final ConfigResponse report;

    ShowDialogTask(ReportHandler manager, ConfigResponse report) {
        this.manager = manager;
        this.report = report;
    }

    @Override
    public void run() {
        new DialogPresenter().onResult(manager.context,report);
    }
}
