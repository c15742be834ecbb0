package com.quatadex.android.dialog;

import android.view.View;
import android.widget.Toast;

import com.quatadex.android.QuataDex;
import com.quatadex.android.logging.Logger;
import com.quatadex.android.HLhEFPF.session.TestCycle;

class SelectButtonListener implements View.OnClickListener {
    final ReportDialog owner;

    SelectButtonListener(ReportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Logger.info(ReportDialog.TAG, "Select button tapped");

        try {
            // Parses first so non-numeric input fails before the session is changed.
            Integer.parseInt(owner.inputField.getText().toString());

            // The cycle is chosen before saving; a save failure leaves it in memory, and the same
            // toast is shown.
            QuataDex.instance.getSession().getSink().setSelectedCycle(new TestCycle(Integer.parseInt(owner.inputField.getText().toString()), ""));

            QuataDex.instance.getSession().getStorage().saveState(QuataDex.instance.getSession().getSink());

            owner.dismiss();
        } catch (Exception e) {
            Toast.makeText(owner.getContext(), "please select test cycle", Toast.LENGTH_SHORT).show();
        }
    }
}
