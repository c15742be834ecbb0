/*
 * Runnable that, once Tapjoy is connected, requests offerwall content unless the owner already
 * marks it ready. A missing placement is first rebuilt from offerwallId with the owner's
 * placementListener and stored on the owner.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.tapjoy.Tapjoy;

import game.sdk.util.log.Logger;

class TapjoyOfferwallTask implements Runnable {
    final TapjoyAdapter2 owner;

    TapjoyOfferwallTask(TapjoyAdapter2 hb2) {
      this.owner=hb2;
    }

    public void run() {
      if (Tapjoy.isConnected()) {
        Logger.debug(owner.tag2, "Tapjoy connect loadOfferwall start");
        Logger.debug(owner.tag2, "tapjoyOfferwallHasReady " + owner.offerwallReady);
        if (owner.offerwallReady) {
          Logger.debug(owner.tag2, "Video Exit");
        } else if (owner.offerwallPlacement != null) {
          Logger.debug(owner.tag2, "loadTapjoyOfferwall start");
          owner.offerwallPlacement.requestContent();
        } else {
          Logger.debug(owner.tag2, "offerwallPlacement is null restart");
          owner.offerwallPlacement = Tapjoy.getPlacement(owner.offerwallId, owner.placementListener);
          // A null placement skips the request and leaves offerwallPlacement null, so a later run
          // rebuilds it.
          if (owner.offerwallPlacement != null)
            owner.offerwallPlacement.requestContent();
        }
      }
    }
  }
