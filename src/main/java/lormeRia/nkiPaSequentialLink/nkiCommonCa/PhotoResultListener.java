package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import app.platform.common.AppInfoUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Routes the photo requests' results: a camera shot or a picked image goes to showPhoto, which
 * passes it on or opens the crop screen, and a crop hands its file to the game. A cancelled
 * request gives the game an empty path.
 */
public final class PhotoResultListener implements PreferenceManager.OnActivityResultListener {

        public static final PhotoResultListener INSTANCE = new PhotoResultListener();

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != AppInfoUtils.SECONDARY_PORT && requestCode != AppInfoUtils.PRIMARY_PORT
                    && requestCode != AppInfoUtils.DEBUG_PORT) {
                return false;
            }
            if (resultCode != Activity.RESULT_OK) {
                Cocos2dxHelper.nativeSetPhotoData("");
            } else if (requestCode == AppInfoUtils.SECONDARY_PORT) {
                AppInfoUtils.showPhoto(AppInfoUtils.photoPath, true);
            } else if (requestCode == AppInfoUtils.PRIMARY_PORT) {
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    Cocos2dxHelper.nativeSetPhotoData("");
                } else {
                    AppInfoUtils.showPhoto("file".equals(uri.getScheme()) ? uri.getPath() : AppInfoUtils.getPathFromUri(uri), false);
                }
            } else {
                String path = data == null ? null : data.getStringExtra("path");
                Cocos2dxHelper.nativeSetPhotoData(path != null ? path : AppInfoUtils.cropPath);
            }
            return true;
        }
    }
