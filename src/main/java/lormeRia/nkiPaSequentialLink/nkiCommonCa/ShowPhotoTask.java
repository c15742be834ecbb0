package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.mj6C6;
import org.cocos2dx.lib.view.KRJ_8y1xBxT_E7Oe;

/**
 * Delivers a chosen or captured photo to the native side, either directly or through a sizing
 * activity.
 */
final class ShowPhotoTask implements Runnable {

        final String filePath;
        final Cocos2dxActivity activity;
        final boolean isTakePhoto;
        ShowPhotoTask(String path, Cocos2dxActivity activity, boolean isTakePhoto) {
            this.filePath = path;
            this.activity = activity;
            this.isTakePhoto = isTakePhoto;
        }

        @Override
        public void run() {
            try {
                Logger.debug("photoInfo","photoWidth" + GameHelper.photoWidth);
                Logger.debug("photoInfo","photoHeight" + GameHelper.photoHeight);
                // Zero for both sizes means no target size was given, so the image is scaled to
                // the window and passed straight on.
                if (GameHelper.photoWidth == 0 && GameHelper.photoHeight == 0) {
                    Logger.debug("photoInfo", "filePath" + filePath);
                    int width = Cocos2dxActivity.getWindowsWidth();
                    int height = Cocos2dxActivity.getWindowsHeight();
                    Logger.debug("photoInfo", "width " + width);
                    Logger.debug("photoInfo", "height " + height);
                    Bitmap b = GameHelper.decodeBitmap(filePath, width, height);

                    if (b == null) {
                        // An empty path tells the native side that decoding failed.
                        Cocos2dxHelper.nativeSetPhotoData("");
                    } else {
                        // The quality value 100 is passed on when the bitmap is saved and its
                        // final path returned.
                        String finalPath = KRJ_8y1xBxT_E7Oe.h7Hwi(activity, b, 100);
                        try {
                            File file = new File(finalPath);
                            // A failure here is only logged; the native side still receives the
                            // path.
                            new mj6C6(activity, file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger.debug("photoInfo", "finalPath " + finalPath);
                        Cocos2dxHelper.nativeSetPhotoData(finalPath);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("width", GameHelper.photoWidth);
                    intent.putExtra("height", GameHelper.photoHeight);
                    intent.putExtra("path", filePath);
                    intent.putExtra("isTakePhoto", isTakePhoto);
                    intent.setClass(activity, KRJ_8y1xBxT_E7Oe.class);
                    // Request code 3011 is the same one the crop task uses.
                    activity.startActivityForResult(intent, 3011);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("测试", "错误:" + e.getMessage());
            }
        }
    }
