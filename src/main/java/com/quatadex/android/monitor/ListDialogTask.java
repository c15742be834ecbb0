/*
 * Runnable that builds a ReportDialog from the owner's application context and the given items,
 * then shows it when run.
 */
package com.quatadex.android.monitor;

import com.quatadex.android.dialog.ReportDialog;

import java.util.List;

class ListDialogTask implements Runnable {

    final ReportHandler owner;
    final List items;

    ListDialogTask(ReportHandler owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        final ReportDialog p = new ReportDialog(owner.getContext().getApplicationContext(),items);
        p.show2();
    }
}
