/*
 * Receives the outcome of a Facebook share. For each outcome it logs it, tracks a named analytics
 * event, and queues a report task on the plugin's OpenGL thread. Cancel, error and success become
 * status 400, 500 and 200 through the three report runnables. The plugin is therefore told the
 * result on that thread, not on the thread that delivers this callback.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

final class FacebookShareCallback implements FacebookCallback<Sharer.Result> {
    @Override
    public void onCancel() {
        Logger.log(SharePlugin.TAG, "m_facebook_shareDialog onCancel");
        UMMobclickController.trackEvent("FacebookShare_Cancel", null);
        // The report task gets this callback as its handler, but it only calls the static plugin
        // notifier.
        SharePlugin.runOnOpenGLThread(new FacebookCancelReport(this));

    }

    @Override
    public void onError(FacebookException facebookException) {
        Logger.log(SharePlugin.TAG, "m_facebook_shareDialog onError=" + facebookException.toString());
        UMMobclickController.trackEvent("FacebookShare_Error", null);

        SharePlugin.runOnOpenGLThread(new FacebookErrorReport(this, facebookException));
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        Logger.log(SharePlugin.TAG, "m_facebook_shareDialog onSuccess=" + result.toString());
        Logger.log(SharePlugin.TAG, "m_facebook_shareDialog onSuccess=" + result.getPostId());
        UMMobclickController.trackEvent("FacebookShare_Success", null);

        // The result object goes to the report so its string form can be sent as the message text.
        SharePlugin.runOnOpenGLThread(new FacebookSuccessReport(this, result));
    }
}
