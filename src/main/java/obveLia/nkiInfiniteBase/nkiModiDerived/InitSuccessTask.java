/*
 * Runs once billing setup has succeeded, logging the event and then passing control to
 * nkiImmResDisk.nkiMostPerformanceOper.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

class InitSuccessTask implements Runnable {
    final SetupResultRunnable context;

    InitSuccessTask(SetupResultRunnable setupResult) {
        context = setupResult;
    }

    @Override
    public void run() {
        Logger.info("GooglePlayHelper","onInitSuccess");
        nkiImmResDisk.nkiMostPerformanceOper();
    }
}
