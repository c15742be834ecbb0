/*
 * Watches one path for files moved into it and reports each name to the listener. The listener
 * starts as NO_OP, so events that arrive before setListener are dropped.
 */
package com.quatadex.android.HLhEFPF.session;

import android.os.FileObserver;

public class FileWatcher extends FileObserver {

    Listener listener = Listener.NO_OP;

    public FileWatcher(String path) {
        super(path, FileObserver.MOVED_TO);
    }

    public synchronized void setListener(Listener listener) {
        this.listener = listener;
    }


    @Override
    public void onEvent(int event, String path) {
        if (path != null) {
            // Masking with ALL_EVENTS strips flag bits such as the directory flag, so a MOVED_TO
            // event that carries them still matches.
            switch (event & FileObserver.ALL_EVENTS) {
                case FileObserver.MOVED_TO:
                    listener.onFileMovedTo(path);
                    break;
            }
        }
    }

    public interface Listener {
        Listener NO_OP = new NoOpListener();

        void onFileMovedTo(String path);
    }
}
