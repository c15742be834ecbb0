/*
 * Shares, as static state, the folder holding ad videos and the names of videos already played.
 */
package adapp.base.util;

import java.util.ArrayList;
import java.util.List;

public class AdCache {
    public static final String dirPath = "com/simplecreator/myAd";
    public static List<String> playedFiles = new ArrayList<>();
}
