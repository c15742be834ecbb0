package obveLia.nkiInfiniteBase.nkiOpeStack;

import game.sdk.mediation.ads.TapjoyVideoAd;

final class TapjoyLoadTask implements Runnable {
  @Override public void run() {
      // The offerwall is loaded only while it is not on screen, so a load never starts under a
      // visible offerwall.
      if(!TapjoyVideoAd.getInstance().isOfferwallShown()){
          game.sdk.util.log.Logger.d(OfferwallManager.logTag, "loadTapjoyOfferwall load start");
          TapjoyVideoAd.getInstance().loadOfferwall();
      }
  }
}
