package com.quatadex.android.dialog;

/**
 * Attaches an overlay to its window, then restores its saved state.
 */
class SelectRunnable implements Runnable {
    final PopupOverlay task;

    SelectRunnable(PopupOverlay task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Views must be in the window before state restore looks them up.
        task.addToWindow();
        task.onRestoreState(task.state);
    }
}
