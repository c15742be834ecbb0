package com.quatadex.android.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.quatadex.android.HLhEFPF.session.TestCycle;
import com.quatadex.android.QuataDex;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final ReportDialog dialog;

    ItemClickListener(ReportDialog reportDialog) {
        dialog = reportDialog;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        // Null items are ignored, so the dialog stays open.
        TestCycle cycle = (TestCycle) parent.getAdapter().getItem(position);
        if (cycle != null) {
            QuataDex.instance.getSession().getSink().setSelectedCycle(cycle);
            // The selection is saved before dismissing, so it is kept even if the dismiss has side
            // effects.
            QuataDex.instance.getSession().getStorage().saveState(QuataDex.instance.getSession().getSink());
            dialog.dismiss();
        }
    }
}
