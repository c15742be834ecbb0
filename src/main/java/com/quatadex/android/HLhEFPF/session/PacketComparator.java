package com.quatadex.android.HLhEFPF.session;

import java.io.File;
import java.util.Comparator;

/**
 * Orders packets by name, which carries the order they were opened in.
 */
class PacketComparator implements Comparator<File> {
    final SessionStorage owner;

    PacketComparator(SessionStorage owner) {
        this.owner = owner;
    }

    @Override
    public int compare(File first, File second) {
        return first.getName().compareTo(second.getName());
    }
}
