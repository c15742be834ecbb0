package org.cocos2dx.lib.KRJ_8y1xBxT_E7Oe.h7Hwi.KRJ_8y1xBxT_E7Oe.mijDI;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers for the crash logs and the uploads.
 */
public class h7Hwi_2 {

    /**
     * The plain files directly inside a directory; an empty list when it is missing.
     */
    public static List<File> KRJ_8y1xBxT_E7Oe(String dirPath) {
        List<File> result = new ArrayList<File>();
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    result.add(file);
                }
            }
        }
        return result;
    }

    /**
     * Moves a file into a directory under external storage, renamed to newName with the file's
     * own extension kept.
     */
    public static void h7Hwi(String srcPath, String externalDir, String newName) throws IOException {
        File src = new File(srcPath);
        File dir = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + externalDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot) : "";
        if (!src.renameTo(new File(dir, newName + extension))) {
            throw new IOException("Cannot move " + srcPath);
        }
    }
}
