/*
 * Builds and sends one AdMob rewarded-video request through the shared IntentExtras fields. A
 * separate extras bundle is attached for each mediated network: AdColony, AppLovin, Tapjoy,
 * Facebook and Vungle. After the request, it installs IntentExtras.videoAdListener on the same ad
 * object.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.os.Bundle;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.tapjoy.TapjoyAdapter;
import com.google.android.gms.ads.AdRequest;
import com.jirbo.adcolony.AdColonyAdapter;
import com.vungle.mediation.VungleAdapter;

import app.platform.common.AppInfoUtils;
import game.sdk.util.log.Logger;

/**
 * Loads the mediated rewarded video through the shared IntentExtras fields. Does nothing when
 * rewardedVideoAd is null; when an ad is already loaded it only sets videoReady and skips a new
 * request.
 */
final class AdmobVideoLoader implements Runnable {
    @Override
    public void run() {
        Logger.debug(IntentExtras.logTag, "loadAdmob start");
        if (IntentExtras.rewardedVideoAd != null) {
            // Returning here keeps an already loaded ad from being replaced by a new request.
            if (IntentExtras.rewardedVideoAd.isLoaded()) {
                IntentExtras.videoReady = true;
                return;
            }

            // per-network extras for the mediated rewarded request
            com.jirbo.adcolony.AdColonyBundleBuilder.h7Hwi(true);
            com.jirbo.adcolony.AdColonyBundleBuilder.KRJ_8y1xBxT_E7Oe(true);
            // The Vungle builder gets a one-element array holding the value AppInfoUtils returns
            // for the key Vungle_mediation_videoid.
            String[] s = {AppInfoUtils.getInfoByKey("Vungle_mediation_videoid")};
            Bundle vungleExtras = new com.vungle.mediation.VungleExtrasBuilder(s).build();
            // AppLovin is asked to mute audio, Tapjoy debug is switched on, and the Facebook
            // AdChoices icon is set not to expand.
            Bundle applovinExtras = new AppLovinExtras.Builder().setMuteAudio(true).build();
            Bundle facebookExtras = new FacebookAdapter.FacebookExtrasBundleBuilder().setNativeAdChoicesIconExpandable(false).build();
            Bundle tapjoyExtras = new TapjoyAdapter.TapjoyExtrasBundleBuilder().setDebug(true).build();

            // Each bundle is keyed by its adapter class, so the mediation layer passes it only to
            // that network's adapter.
            AdRequest req = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdColonyAdapter.class, com.jirbo.adcolony.AdColonyBundleBuilder.build())
                    .addNetworkExtrasBundle(ApplovinAdapter.class, applovinExtras)
                    .addNetworkExtrasBundle(TapjoyAdapter.class, tapjoyExtras)
                    .addNetworkExtrasBundle(FacebookAdapter.class, facebookExtras)
                    .addNetworkExtrasBundle(VungleAdapter.class, vungleExtras)
                    .build();
            IntentExtras.rewardedVideoAd.loadAd(IntentExtras.videoAdUnitId, req);
            // The listener is set after loadAd on every run, so each load reinstalls the same
            // IntentExtras listener.
            IntentExtras.rewardedVideoAd.setRewardedVideoAdListener(IntentExtras.videoAdListener);
        }
    }
}
