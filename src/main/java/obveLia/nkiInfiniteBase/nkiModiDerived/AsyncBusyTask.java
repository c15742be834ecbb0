/*
 * Runnable that reports error code -1 with a busy message through
 * nkiImmResDisk.nkiImpBesSubroutine when another async operation is already in progress.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

class AsyncBusyTask implements Runnable {
        final PurchaseFlowRunnable owner;

        AsyncBusyTask(PurchaseFlowRunnable owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            nkiImmResDisk.nkiImpBesSubroutine(-1,
                    "Can't start async operation because another async operation (is in progress)");
        }
    }
