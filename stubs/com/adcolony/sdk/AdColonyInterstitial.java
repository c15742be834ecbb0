// Stand-in for a filled AdColony ad (see AdColony): shown once.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private final String zoneId;
    private final AdColonyInterstitialListener listener;
    private boolean shown;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public String getZoneID() {
        return zoneId;
    }

    public boolean show() {
        if (shown) {
            return false;
        }
        shown = true;
        listener.onOpened(this);
        AdColony.later(new Runnable() {
            @Override
            public void run() {
                listener.onClosed(AdColonyInterstitial.this);
            }
        });
        return true;
    }
}
