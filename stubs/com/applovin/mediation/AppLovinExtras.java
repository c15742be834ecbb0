// Stand-in for the AppLovin mediation adapter's request extras.
package com.applovin.mediation;

import android.os.Bundle;

public class AppLovinExtras {
    public static class Builder {
        private final Bundle extras = new Bundle();

        public Builder setMuteAudio(boolean mute) {
            extras.putBoolean("mute_audio", mute);
            return this;
        }

        public Bundle build() {
            return extras;
        }
    }
}
