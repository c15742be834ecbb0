package com.quatadex.android.dialog;

class OverlayInitializer implements Runnable {
    final PopupOverlay overlay;

    OverlayInitializer(PopupOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.state = overlay.createState();
        overlay.dismiss();
        overlay.setupViews();
        overlay.show2();
        overlay.onRestoreState(overlay.state);
    }
}
