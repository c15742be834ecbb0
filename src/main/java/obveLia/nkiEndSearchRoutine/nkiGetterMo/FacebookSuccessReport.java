/*
 * Reports a successful Facebook share to the plugin with status 200, using the result object's
 * string form as the message text.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import com.facebook.share.Sharer;

class FacebookSuccessReport implements Runnable {
    final FacebookShareCallback handler;
    final Sharer.Result result;

    FacebookSuccessReport(FacebookShareCallback facebookResultHandler, Sharer.Result result2) {
        this.handler = facebookResultHandler;
        this.result = result2;
    }

    @Override
    public void run() {
        SharePlugin.notifyShareResult("facebook", 200, this.result.toString());
    }
}
