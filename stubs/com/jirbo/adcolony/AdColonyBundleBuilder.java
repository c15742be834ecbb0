// Stand-in for the AdColony mediation adapter's request extras, with the member names the game calls:
// two switches (h7Hwi, KRJ_8y1xBxT_E7Oe), a zone (VddIrmSTV(String)) and a flag (VddIrmSTV(boolean)).
package com.jirbo.adcolony;

import android.os.Bundle;

public class AdColonyBundleBuilder {
    private static final Bundle extras = new Bundle();

    public static synchronized void h7Hwi(boolean value) {
        extras.putBoolean("show_pre_popup", value);
    }

    public static synchronized void KRJ_8y1xBxT_E7Oe(boolean value) {
        extras.putBoolean("show_post_popup", value);
    }

    public static synchronized void VddIrmSTV(String zoneId) {
        extras.putString("zone_id", zoneId);
    }

    public static synchronized void VddIrmSTV(boolean value) {
        extras.putBoolean("test_mode", value);
    }

    public static synchronized Bundle build() {
        return new Bundle(extras);
    }
}
