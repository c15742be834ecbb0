/*
 * Prepares a camera capture. It stores the requested size in the shared AppInfoUtils fields and
 * recreates an empty output_image.jpg in the activity's external cache directory. It then
 * publishes that file's Uri and path through AppInfoUtils and starts the system image-capture
 * activity with that Uri as the output. The stored width and height are later read by
 * CropImageTask and ShowPhotoTask.
 */
package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import app.platform.common.AppInfoUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class CameraCaptureTask implements Runnable {

        final int width;
        final int height;
        final Cocos2dxActivity activity;

        public CameraCaptureTask(int width, int height, Cocos2dxActivity activity) {
            this.width = width;
            this.height = height;
            this.activity = activity;
        }

        @Override
        public void run() {


            // These are static fields, so the size stays available to the later crop or clip steps
            // that read it.
            AppInfoUtils.maxWidth = width;
            AppInfoUtils.maxHeight = height;
            Logger.debug("测试",""+width);
            Logger.debug("测试",""+height);
            // 创建File对象，用于存储拍照后的图片
            File outputImage = new File(activity.getExternalCacheDir(), "output_image.jpg");
            // 并且确保已创建成功
            try {
                // Deleting and then recreating leaves an empty file under the fixed name,
                // replacing any earlier capture. An IOException is only printed, and the Uri below
                // is still built.
                if (outputImage.exists()) {
                    outputImage.delete();
                }
                outputImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = AppInfoUtils.getPackageName() + ".activity.PhotoActivity";
                Logger.debug("测试", "authority：" + authority);
                AppInfoUtils.uri = FileProvider.getUriForFile(activity, authority, outputImage);
            } else {
                AppInfoUtils.uri = Uri.fromFile(outputImage);
            }
            AppInfoUtils.photoPath = outputImage.getPath();
            // 启动相机程序
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, AppInfoUtils.uri);
            activity.startActivityForResult(intent, 10110);
        }
    }
