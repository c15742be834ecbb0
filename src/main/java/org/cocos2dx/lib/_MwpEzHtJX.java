package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners waiting for server data; h7Hwi tells each of them that the data was saved.
 */
public class _MwpEzHtJX {
    private final List<xkXTCwyxHdsqnbxAJMvU> listeners = new ArrayList<xkXTCwyxHdsqnbxAJMvU>();

    public synchronized void add(xkXTCwyxHdsqnbxAJMvU listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void h7Hwi() {
        List<xkXTCwyxHdsqnbxAJMvU> copy;
        synchronized (this) {
            copy = new ArrayList<xkXTCwyxHdsqnbxAJMvU>(listeners);
        }
        for (xkXTCwyxHdsqnbxAJMvU listener : copy) {
            listener.h7Hwi("serverData");
        }
    }
}
