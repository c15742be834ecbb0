/*
 * Filename filter that accepts only an entry named exactly has_crash; the match is case-sensitive
 * and ignores the directory argument.
 */
package com.quatadex.android.HLhEFPF.session;

import java.io.File;
import java.io.FilenameFilter;

class HasCrashFilter implements FilenameFilter {
    final NonEmptySessionFilter owner;

    HasCrashFilter(NonEmptySessionFilter owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.equals("has_crash");
    }
}
