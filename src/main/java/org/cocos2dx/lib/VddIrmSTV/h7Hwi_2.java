package org.cocos2dx.lib.VddIrmSTV;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads the app's config file from its assets. The file is named after the package:
 * "<package name>.json".
 */
public class h7Hwi_2 {

    public static String KRJ_8y1xBxT_E7Oe(String packageName) {
        return packageName + ".json";
    }

    /**
     * The whole asset as UTF-8 text, or "" when it is missing or unreadable.
     */
    public static String h7Hwi(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return "";
        }
    }
}
