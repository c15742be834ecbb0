/*
 * Filename filter that accepts entries whose names begin with messages, matching the messages_
 * prefix MessagePacketWriter gives its packet files.
 */
package com.quatadex.android.HLhEFPF.session;

import java.io.File;
import java.io.FilenameFilter;

class MessageFileFilter2 implements FilenameFilter {
    final SessionStorage owner;

    MessageFileFilter2(SessionStorage owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(File file, String filename) {
        return filename.startsWith("messages");
    }
}
