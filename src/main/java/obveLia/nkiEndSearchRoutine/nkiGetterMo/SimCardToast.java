/*
 * Shows a long toast saying there is no SIM card or its state is unknown, using the plugin's
 * stored context.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import android.widget.Toast;

class SimCardToast implements Runnable {
    final NetworkStatusHandler handler;

    SimCardToast(NetworkStatusHandler networkStatusHandler) {
        this.handler = networkStatusHandler;
    }

    @Override
    public void run() {
        Toast.makeText(SharePlugin.sContext, "SIM card no or unknown", Toast.LENGTH_LONG).show();
    }
}
