/*
 * Accepts a directory entry only when listing it with MessageFileFilter yields at least one name;
 * a plain file lists as null and is rejected.
 */
package com.quatadex.android.HLhEFPF.session;

import java.io.File;
import java.io.FilenameFilter;

final class NonEmptyDirFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        File child = new File(dir, filename);
        String[] files = child.list(new MessageFileFilter(null));
        return files != null && files.length > 0;
    }
}
