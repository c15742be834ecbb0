/*
 * Runnable whose run method does nothing when executed.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

final class NoOpTask implements Runnable {
  @Override public void run() {
  }
}
