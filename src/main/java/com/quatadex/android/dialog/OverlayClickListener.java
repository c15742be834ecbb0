package com.quatadex.android.dialog;

import android.view.View;

class OverlayClickListener implements View.OnClickListener {
    final PopupOverlay overlay;

    OverlayClickListener(PopupOverlay overlay) {
        this.overlay = overlay;
    }


    /**
     * The listener runs before dismiss, and neither runs when the overlay is not dismissable.
     */
    @Override
    public void onClick(View view) {
        if (overlay.dismissable) {
                if (overlay.dismissListener != null) {
                    overlay.dismissListener.onDismiss();
                }
                overlay.dismiss();
        }
    }
}
