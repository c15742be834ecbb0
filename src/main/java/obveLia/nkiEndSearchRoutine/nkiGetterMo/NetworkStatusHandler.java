package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import android.text.TextUtils;

import com.umeng.social.SharedUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;

import game.sdk.util.log.Logger;

/**
 * Handles a click on the share board: without a network, or an SMS without a SIM card, it only
 * shows a toast. Twitter is authorized once before its first share, Facebook goes through the
 * Facebook SDK, and every other platform shares through the prepared pAction.
 */
final class NetworkStatusHandler implements ShareBoardlistener {
    @Override
    public void onclick(SHARE_MEDIA platform) {
        Logger.info(SharePlugin.TAG, "share board click " + platform);
        if (!SharePlugin.isNetworkAvailable(SharePlugin.sContext)) {
            SharePlugin.mActivity.runOnUiThread(new NetworkConnectedToast(this));
            return;
        }
        if (platform == SHARE_MEDIA.SMS && !SharePlugin.hasSimCard(SharePlugin.sContext)) {
            SharePlugin.mActivity.runOnUiThread(new SimCardToast(this));
            return;
        }
        if (platform == SHARE_MEDIA.FACEBOOK) {
            if (TextUtils.isEmpty(SharePlugin.APP_IMAGE_PATH)) {
                SharePlugin.shareToFaceBook();
            } else {
                SharePlugin.sharePhotoToFaceBook();
            }
            return;
        }
        if (platform == SHARE_MEDIA.INSTAGRAM && !TextUtils.isEmpty(SharePlugin.APP_INSTAGRAM_PARH)) {
            SharePlugin.pAction.withMedia(new UMImage(SharePlugin.mActivity, new File(SharePlugin.APP_INSTAGRAM_PARH)));
        }
        SharedUtil.getInstance(SharePlugin.mActivity);
        // isFirstOpen records the authorization, so Twitter asks only before its first share.
        if (platform == SHARE_MEDIA.TWITTER && !SharedUtil.getSp().getBoolean("isAuthorize", false)) {
            SharePlugin.mShareAPI.doOauthVerify(SharePlugin.mActivity, SHARE_MEDIA.TWITTER, SharePlugin.umAuthListener);
            return;
        }
        SharePlugin.pAction.setPlatform(platform).share();
    }
}
