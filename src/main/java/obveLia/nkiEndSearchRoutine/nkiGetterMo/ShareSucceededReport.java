/*
 * Reports a successful share on the given platform to the plugin with status 200 and empty text,
 * naming the platform by its enum string form.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareSucceededReport implements Runnable{
    final ShareResultHandler handler;
    final SHARE_MEDIA platform;

    ShareSucceededReport(ShareResultHandler shareResultHandler, SHARE_MEDIA share_media) {
        this.handler = shareResultHandler;
        this.platform = share_media;
    }

    @Override
    public void run() {
        // No result detail is passed, unlike the Facebook success report.
        SharePlugin.notifyShareResult(this.platform.toString(), 200, "");
    }
}
