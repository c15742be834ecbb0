/*
 * Logs Tapjoy placement video playback callbacks for a TapjoyAdapter2 under its tag2 tag and sends
 * one analytics event for each. Unlike the other video listeners, it sends nothing to native code,
 * changes no owner state and never reloads.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

class TapjoyVideoListener implements TJPlacementVideoListener {
    final TapjoyAdapter2 ad;

    TapjoyVideoListener(TapjoyAdapter2 ad) {
        this.ad = ad;
    }

    @Override
    public void onVideoStart(TJPlacement placement) {
        Logger.debug(this.ad.tag2, "onVideoStart " + placement.getName());
        UMMobclickController.trackEvent("I_Tapjoy_VideoAd_onVideoStart", "");
    }

    @Override
    public void onVideoError(TJPlacement placement, String error) {
        Logger.debug(this.ad.tag2, "onVideoError " + placement.getName() + " error " + error);
        // The error text goes only to the log; the analytics event label is empty.
        UMMobclickController.trackEvent("I_Tapjoy_VideoAd_onVideoError", "");
    }

    @Override
    public void onVideoComplete(TJPlacement placement) {
        Logger.debug(this.ad.tag2, "onVideoComplete " + placement.getName());
        UMMobclickController.trackEvent("I_Tapjoy_VideoAd_onVideoComplete", "");
    }
}
