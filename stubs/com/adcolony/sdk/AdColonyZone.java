// Stand-in for an AdColony zone.
package com.adcolony.sdk;

public class AdColonyZone {
    public static final int INTERSTITIAL = 0;

    private final String zoneId;

    AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }

    public int getZoneType() {
        return INTERSTITIAL;
    }
}
