/*
 * Clears the plugin's shared activity reference and logs a cleanup marker whenever this task runs.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import game.sdk.util.log.Logger;

final
class ActivityCleanup implements Runnable {
    ActivityCleanup() {
    }

    @Override // java.lang.Runnable
    public void run() {
        SharePlugin.mActivity = null;
        Logger.log(SharePlugin.TAG, "@@@@ cleanup");
    }
}
