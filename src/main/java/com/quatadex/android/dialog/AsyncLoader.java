package com.quatadex.android.dialog;

class AsyncLoader implements Runnable {

    final PopupOverlay dialog;

    AsyncLoader(PopupOverlay dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.state = dialog.createState();
        dialog.removeFromWindow();
    }
}
