package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import java.io.File;

import game.sdk.util.log.Logger;

/**
 * Builds the share request from the title, text and image the game set, then opens the share
 * board with the selected platforms; the board's click goes to mShareBoardlistener.
 */
final class OpenShareTask implements Runnable {
    @Override
    public void run() {
        Logger.info(SharePlugin.TAG, "@@@@ open share board");
        SharePlugin.pAction = new ShareAction(SharePlugin.mActivity)
                .setDisplayList(SharePlugin.mPlatformsList)
                .withTitle(SharePlugin.getAppTitle())
                .withText(SharePlugin.APP_CONTENT)
                .setShareboardclickCallback(SharePlugin.mShareBoardlistener)
                .setCallback(SharePlugin.mSocialShareListener);
        // A web image is shared by its address, anything else as a local file.
        if (!TextUtils.isEmpty(SharePlugin.APP_IMAGE_PATH)) {
            if (SharePlugin.APP_IMAGE_PATH.startsWith("http://") || SharePlugin.APP_IMAGE_PATH.startsWith("https://")) {
                SharePlugin.pAction.withMedia(new UMImage(SharePlugin.mActivity, SharePlugin.APP_IMAGE_PATH));
            } else {
                SharePlugin.pAction.withMedia(new UMImage(SharePlugin.mActivity, new File(SharePlugin.APP_IMAGE_PATH)));
            }
        }
        SharePlugin.pAction.open();
    }
}
