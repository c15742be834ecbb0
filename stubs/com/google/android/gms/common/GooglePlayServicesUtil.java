// Stand-in for Google Play services' availability check: services count as present (SUCCESS),
// so billing and sign-in run against their own stand-ins; a test may set another answer.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {
    private static int availability = ConnectionResult.SUCCESS;

    /** For a test: what the availability check answers. */
    public static void setAvailability(int result) {
        availability = result;
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return availability;
    }
}
