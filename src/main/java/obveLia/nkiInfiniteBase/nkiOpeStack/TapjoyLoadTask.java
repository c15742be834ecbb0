/*
 * Starts loading the Tapjoy offerwall through TapjoyAdapter2 unless the adapter reports it as
 * shown, logging the start under OfferwallAd.logTag.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.TapjoyAdapter2;

final class TapjoyLoadTask implements Runnable {
  @Override public void run() {
      if(!TapjoyAdapter2.getInstance().isOfferwallShown()){
          game.sdk.util.log.Logger.d(OfferwallAd.logTag, "loadTapjoyOfferwall load start");
          TapjoyAdapter2.getInstance().loadOfferwall();
      }
  }
}
