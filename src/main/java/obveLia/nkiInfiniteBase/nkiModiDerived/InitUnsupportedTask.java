/*
 * Reports an initialization failure on unsupported devices by calling nkiImmResDisk.nkiDebugSe
 * with code -1 and "not supported".
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

final class InitUnsupportedTask implements Runnable {
    @Override
    public void run() {
        Logger.info("GooglePlayHelper","initSdk error, This device is not supported");
        nkiImmResDisk.nkiDebugSe(-1,  "not supported");
    }
}
