/*
 * Creates a .nomedia marker in the given directory if it is missing, then hands the new file to
 * MediaScanner; any failure is only printed.
 */
package org.cocos2dx.lib;

import android.content.Context;

import java.io.File;

public class NoMediaHelper {
    public static void createNoMediaFile(Context context, String path) {
        File file = new File(path + "/.nomedia");
        if (!file.exists()) {
            try {
                file.createNewFile();
                new MediaScanner(context, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
