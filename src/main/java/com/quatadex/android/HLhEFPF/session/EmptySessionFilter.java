/*
 * Accepts an entry under the sessions root when it holds no file starting with messages; a
 * non-directory is accepted too, because File.list returns null for it.
 */
package com.quatadex.android.HLhEFPF.session;

import java.io.File;
import java.io.FilenameFilter;

final class EmptySessionFilter implements FilenameFilter {
    @Override
    public boolean accept(File superDir, String subDir) {
        String[] messageFiles = new File(superDir, subDir).list(new MessageFileFilter(this));
        return messageFiles == null || messageFiles.length == 0;
    }
}
