// Stand-in for Google Play services' availability check: services count as present (SUCCESS),
// so billing and sign-in run against their own stand-ins.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {
    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
