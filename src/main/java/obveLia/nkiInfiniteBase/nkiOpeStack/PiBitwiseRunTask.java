/*
 * Runnable that only starts the offerwall load via OfferwallAd.loadTapjoyOfferwall.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

final class PiBitwiseRunTask implements  Runnable{
        @Override
        public void run() {
            OfferwallAd.loadTapjoyOfferwall();
        }
    }
