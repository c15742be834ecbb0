/*
 * Takes an image file path and, depending on the size last stored in AppInfoUtils, either passes a
 * result straight to native code or opens ClipImageActivity. When no size was requested, the image
 * is decoded scaled to the window size and saved again. The saved file is then registered with
 * MediaScanner, and its new path goes to Cocos2dxHelper.nativeSetPhotoData. Otherwise
 * ClipImageActivity is started with the size, the path and the take-photo flag under request code
 * 3011.
 */
package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import app.platform.common.AppInfoUtils;

import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.MediaScanner;
import org.cocos2dx.lib.view.ClipImageActivity;

public final class ShowPhotoTask implements Runnable {

        final String filePath;
        final Cocos2dxActivity activity;
        final boolean isTakePhoto;
        public ShowPhotoTask(String path, Cocos2dxActivity activity, boolean isTakePhoto) {
            this.filePath = path;
            this.activity = activity;
            this.isTakePhoto = isTakePhoto;
        }

        @Override
        public void run() {
            try {
                Logger.debug("photoInfo","photoWidth" + AppInfoUtils.maxWidth);
                Logger.debug("photoInfo","photoHeight" + AppInfoUtils.maxHeight);
                // Both values must be 0 to take this branch; a request of 0 by 300 still goes to
                // ClipImageActivity.
                if (AppInfoUtils.maxWidth == 0 && AppInfoUtils.maxHeight == 0) {
                    Logger.debug("photoInfo", "filePath" + filePath);
                    int width = Cocos2dxActivity.getWindowsWidth();
                    int height = Cocos2dxActivity.getWindowsHeight();
                    Logger.debug("photoInfo", "width " + width);
                    Logger.debug("photoInfo", "height " + height);
                    Bitmap b = AppInfoUtils.decodeScaledBitmap(filePath, width, height);

                    // When decoding fails, native code receives an empty string instead of a path.
                    if (b == null) {
                        Cocos2dxHelper.nativeSetPhotoData("");
                    } else {
                        String finalPath = ClipImageActivity.saveBitmap(activity, b, 100);
                        // A scanner failure is caught here, so the saved path is still passed to
                        // native code.
                        try {
                            File file = new File(finalPath);
                            new MediaScanner(activity, file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger.debug("photoInfo", "finalPath " + finalPath);
                        Cocos2dxHelper.nativeSetPhotoData(finalPath);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("width", AppInfoUtils.maxWidth);
                    intent.putExtra("height", AppInfoUtils.maxHeight);
                    intent.putExtra("path", filePath);
                    // isTakePhoto matters only on this branch; the direct decode path ignores it.
                    intent.putExtra("isTakePhoto", isTakePhoto);
                    intent.setClass(activity, ClipImageActivity.class);
                    activity.startActivityForResult(intent, 3011);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("测试", "错误:" + e.getMessage());
            }
        }
    }
