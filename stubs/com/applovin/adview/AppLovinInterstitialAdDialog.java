// Stand-in for AppLovin's interstitial dialog (see AppLovinSdk).
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void showAndRender(final AppLovinAd ad) {
        if (ad == null || displayListener == null) {
            return;
        }
        displayListener.adDisplayed(ad);
        AppLovinSdk.later(new Runnable() {
            @Override
            public void run() {
                displayListener.adHidden(ad);
            }
        });
    }
}
