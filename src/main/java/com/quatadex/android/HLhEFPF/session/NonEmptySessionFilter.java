/*
 * Accepts a subdirectory only when listing it with HasCrashFilter returns at least one name; a
 * null listing is rejected.
 */
package com.quatadex.android.HLhEFPF.session;

import java.io.File;
import java.io.FilenameFilter;

final class NonEmptySessionFilter implements FilenameFilter {
    @Override
    public boolean accept(File superDir, String subDir) {
        String[] messageFiles = new File(superDir, subDir).list(new HasCrashFilter(this));
        return messageFiles != null && messageFiles.length > 0;
    }
}
