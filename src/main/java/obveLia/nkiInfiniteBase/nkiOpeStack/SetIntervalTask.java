/*
 * Stores seconds as milliseconds in InterstitialAd.lastShowTime, so 30 becomes 30000.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

final class SetIntervalTask implements Runnable {
  final int seconds;
  SetIntervalTask(int seconds){
    this.seconds = seconds;
  }
  @Override public void run() {
    InterstitialAd.lastShowTime = (long) (seconds * 1000);
  }
}
