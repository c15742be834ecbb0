// Stand-in for AdMob's Tapjoy mediation adapter: its extras for a request.
package com.google.ads.mediation.tapjoy;

import android.os.Bundle;

public class TapjoyAdapter {
    public static class TapjoyExtrasBundleBuilder {
        private final Bundle extras = new Bundle();

        public TapjoyExtrasBundleBuilder setDebug(boolean debug) {
            extras.putBoolean("debug", debug);
            return this;
        }

        public Bundle build() {
            return extras;
        }
    }
}
