package org.cocos2dx.lib.VddIrmSTV;

import java.util.HashMap;
import java.util.Map;

/**
 * The config values read so far, kept in memory for the life of the process: h7Hwi() is how many
 * there are, h7Hwi(key) reads one and h7Hwi(key, value) stores one.
 */
public class KRJ_8y1xBxT_E7Oe {
    private static final Map<String, Object> values = new HashMap<String, Object>();

    public static synchronized int h7Hwi() {
        return values.size();
    }

    public static synchronized Object h7Hwi(String key) {
        return values.get(key);
    }

    public static synchronized void h7Hwi(String key, Object value) {
        values.put(key, value);
    }
}
