package com.quatadex.android.dialog;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final PopupOverlay dialog;

    NoOpClickListener(PopupOverlay dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // NOOP
    }
}
