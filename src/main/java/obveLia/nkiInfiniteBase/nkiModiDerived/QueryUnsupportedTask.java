/*
 * Reports that an inventory query is unsupported by calling nkiImmResDisk.nkiCharacterOverride
 * with code -1, the callback also used for query failures.
 */
package obveLia.nkiInfiniteBase.nkiModiDerived;

import game.sdk.util.log.Logger;

final class QueryUnsupportedTask implements Runnable {
    @Override
    public void run() {
        Logger.info("GooglePlayHelper","queryPayment fail, not supported");
        nkiImmResDisk.nkiCharacterOverride(-1,  "no supported");
    }
}
