/*
 * Listener that ignores every move event; FileWatcher uses it as its default.
 */
package com.quatadex.android.HLhEFPF.session;

final class NoOpListener implements FileWatcher.Listener {
    @Override
    public void onFileMovedTo(String path) {
        // nothing
    }
}
