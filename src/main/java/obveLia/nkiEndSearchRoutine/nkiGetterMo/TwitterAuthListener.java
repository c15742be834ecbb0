/*
 * Handles the outcome of a Twitter authorization by showing a short toast for success, failure or
 * cancellation. On success it also calls isFirstOpen and then sends the plugin's pending share
 * action to Twitter, so the share runs only after authorization completes.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

final
class TwitterAuthListener implements UMAuthListener {
    TwitterAuthListener() {
    }

    @Override // com.umeng.socialize.UMAuthListener
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // The plugin's activity must be set here, since its application context is used for the
        // toast.
        Toast.makeText(SharePlugin.mActivity.getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
        SharePlugin.isFirstOpen();
        // Sets the platform on the shared action to Twitter and then starts the share.
        SharePlugin.pAction.setPlatform(SHARE_MEDIA.TWITTER).share();
    }

    @Override // com.umeng.socialize.UMAuthListener
    public void onError(SHARE_MEDIA share_media, int i, Throwable th) {
        Toast.makeText(SharePlugin.mActivity.getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
    }

    @Override // com.umeng.socialize.UMAuthListener
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Toast.makeText(SharePlugin.mActivity.getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
    }
}
