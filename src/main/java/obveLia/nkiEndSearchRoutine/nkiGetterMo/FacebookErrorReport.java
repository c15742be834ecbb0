/*
 * Reports a failed Facebook share to the plugin with status 500, using the exception's text as the
 * message.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import com.facebook.FacebookException;

class FacebookErrorReport implements Runnable {
    final FacebookShareCallback handler;
    final FacebookException e;

    FacebookErrorReport(FacebookShareCallback facebookResultHandler, FacebookException facebookException) {
        this.handler = facebookResultHandler;
        this.e = facebookException;
    }

    @Override
    public void run() {
        // Throwable.toString gives the exception class name followed by its message.
        SharePlugin.notifyShareResult("facebook", 500, this.e.toString());
    }
}
