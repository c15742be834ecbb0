/*
 * Runnable that logs and reports code -1 with a not-supported message through
 * nkiImmResDisk.nkiImageInteractsLink for a product query.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

final class QueryNotSupportedTask implements Runnable {
    @Override
    public void run() {
        //提示不支持
        Logger.d("GooglePlayHelper", "addQueryProductID fail, not supported");
        nkiImmResDisk.nkiImageInteractsLink(-1, "no supported");
    }
}
