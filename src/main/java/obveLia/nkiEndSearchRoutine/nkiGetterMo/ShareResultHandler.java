package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import game.sdk.util.log.Logger;

/**
 * Shows the configured share toast and reports the outcome to the game on its thread: 200 for a
 * share, 400 for a failed or cancelled one.
 */
final class ShareResultHandler implements UMShareListener {
    @Override
    public void onStart(SHARE_MEDIA platform) {
        Logger.info(SharePlugin.TAG, "share start " + platform);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Logger.info(SharePlugin.TAG, "share success " + platform);
        Toast.makeText(SharePlugin.sContext, SharePlugin.share_success, Toast.LENGTH_SHORT).show();
        SharePlugin.runOnOpenGLThread(new ShareSucceededReport(this, platform));
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Logger.info(SharePlugin.TAG, "share error " + platform + " " + t);
        Toast.makeText(SharePlugin.sContext, SharePlugin.share_failure, Toast.LENGTH_SHORT).show();
        SharePlugin.runOnOpenGLThread(new ShareFailedReport(this, platform));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Logger.info(SharePlugin.TAG, "share cancel " + platform);
        Toast.makeText(SharePlugin.sContext, SharePlugin.share_cancel, Toast.LENGTH_SHORT).show();
        SharePlugin.runOnOpenGLThread(new ShareFailedReport(this, platform));
    }
}
