/*
 * Reports a billing setup failure by passing code -1 and the exception message from
 * SetupBillingTask to nkiImmResDisk.nkiDebugSe.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

class SetupErrorTask implements Runnable {
    final SetupBillingTask owner;
    final String message;

    SetupErrorTask(SetupBillingTask setupBillingTask, String message) {
        this.owner = setupBillingTask;
        this.message = message;
    }

    @Override
    public void run() {
        nkiImmResDisk.nkiDebugSe(-1, message);
    }
}
