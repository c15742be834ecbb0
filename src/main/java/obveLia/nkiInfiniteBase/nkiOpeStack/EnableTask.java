/*
 * Runnable that calls InterstitialAd.show with true when run.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

final class EnableTask implements Runnable {
  @Override public void run() {
    InterstitialAd.show(true);
  }
}
