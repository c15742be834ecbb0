// Stand-in for AdMob's ad request (Google Mobile Ads): test devices and mediation extras, kept so a
// run can log what was asked for; the error codes a failed load reports.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final List<String> testDevices;
    private final Map<String, Bundle> extras;

    private AdRequest(Builder builder) {
        testDevices = builder.testDevices;
        extras = builder.extras;
    }

    @Override
    public String toString() {
        return "AdRequest{testDevices=" + testDevices + ", extras=" + extras.keySet() + "}";
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<String>();
        private final Map<String, Bundle> extras = new LinkedHashMap<String, Bundle>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle networkExtras) {
            extras.put(adapter.getSimpleName(), networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
