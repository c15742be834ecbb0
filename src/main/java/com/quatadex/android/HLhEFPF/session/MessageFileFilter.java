/*
 * Accepts file names that start with messages; the EmptySessionFilter passed to the constructor is
 * not kept.
 */
package com.quatadex.android.HLhEFPF.session;

import java.io.File;
import java.io.FilenameFilter;

class MessageFileFilter implements FilenameFilter {

    MessageFileFilter(EmptySessionFilter emptySessionFilter) {

    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("messages");
    }
}
