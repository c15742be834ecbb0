/*
 * Shows a long toast telling the user the network is not connected, using the plugin's stored
 * context, so it has to run on a thread that has a Looper.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import android.widget.Toast;

class NetworkConnectedToast implements Runnable {
    final NetworkStatusHandler handler;

    NetworkConnectedToast(NetworkStatusHandler networkStatusHandler) {
        this.handler = networkStatusHandler;
    }

    @Override // java.lang.Runnable
    public void run() {
        Toast.makeText(SharePlugin.sContext, "Your network is not connected, please check your network configuration.", Toast.LENGTH_LONG).show();
    }
}
