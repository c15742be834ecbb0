/*
 * Runnable whose run method does nothing, for callers that need a task without any effect.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

final class NoopTask implements Runnable {
    @Override
    public void run() {
    }
}
