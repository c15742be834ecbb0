package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

/**
 * Reports code -2 when a payment is attempted while a query is still running.
 */
class PayInProgressTask implements Runnable {
    final PayCallbackHost context;

    PayInProgressTask(PayCallbackHost payCallback) {
        context = payCallback;
    }

    @Override
    public void run() {
        Logger.info("GooglePlayHelper", "Pay fail, has in query payment");
        GooglePlayHelper.onPayFailed(-2, "has in query payment");
    }
}
