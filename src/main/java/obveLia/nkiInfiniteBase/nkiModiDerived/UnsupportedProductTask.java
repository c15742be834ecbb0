/*
 * Logs and reports code -1 with "no supported" to nkiImmResDisk when a product query is not
 * supported.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

final class UnsupportedProductTask implements Runnable {
   public void run() {
      Logger.d("GooglePlayHelper", "AddQueryNotConProductID fail, not supported");
      nkiImmResDisk.nkiImageInteractsLink(-1, "no supported");
   }
}
