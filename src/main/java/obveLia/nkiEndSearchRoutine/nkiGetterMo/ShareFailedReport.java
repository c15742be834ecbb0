/*
 * Reports a failed share on the given platform to the plugin with status 400 and empty text,
 * naming the platform by its enum string form.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareFailedReport implements Runnable{
    final ShareResultHandler handler;
    final SHARE_MEDIA platform;

    ShareFailedReport(ShareResultHandler shareResultHandler, SHARE_MEDIA share_media) {
        this.handler = shareResultHandler;
        this.platform = share_media;
    }

    @Override
    public void run() {
        // Status 400 is also the code the Facebook cancel report sends.
        SharePlugin.notifyShareResult(this.platform.toString(), 400, "");
    }
}
