/*
 * Reports a cancelled Facebook share to the plugin with status 400 and empty text.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

class FacebookCancelReport implements Runnable {
    final FacebookShareCallback handler;

    FacebookCancelReport(FacebookShareCallback facebookShareCallback) {
        this.handler = facebookShareCallback;
    }

    @Override
    public void run() {
        SharePlugin.notifyShareResult("facebook", 400, "");
    }
}
