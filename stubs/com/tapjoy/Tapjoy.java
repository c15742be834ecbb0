// Stand-in for the Tapjoy SDK (com.tapjoy.Tapjoy): no data leaves the device. Tracked events are
// logged under the tag "Tapjoy".
package com.tapjoy;

import android.util.Log;

public class Tapjoy {

    public static void trackEvent(String category, String name, String parameter1, String parameter2) {
        Log.i("Tapjoy", "trackEvent " + category + " " + name + " " + parameter1 + " " + parameter2);
    }

    public static void trackEvent(String category, String name, String parameter1, String parameter2, long value) {
        Log.i("Tapjoy", "trackEvent " + category + " " + name + " " + parameter1 + " " + parameter2 + " " + value);
    }
}
