/*
 * Starts the system crop activity on the given image Uri. It requests a 1:1 aspect ratio, scaling
 * to the width and height last stored in AppInfoUtils, and JPEG output to output_image.jpg under
 * PHOTO_DIR on external storage. The target path is stored in AppInfoUtils.cropPath before launch.
 * The request code is 3011, the same code ShowPhotoTask uses for ClipImageActivity. Any exception,
 * including a failed canonical-path lookup, is only logged.
 */
package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import app.platform.common.AppInfoUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class CropImageTask implements Runnable {

        final Uri uri;
        final Cocos2dxActivity activity;

        public CropImageTask(Uri uri, Cocos2dxActivity activity) {
            this.uri =  uri;
            this.activity = activity;
        }

        @Override
        public void run() {
            try {
                if (uri != null) {
                    Logger.debug("测试",uri +": uri");
                }
                Logger.debug("测试",AppInfoUtils.maxWidth +" photoWidth");
                Logger.debug("测试",AppInfoUtils.maxHeight +" photoHeight");
                // 首先设置 Action 为 "com.android.camera.action.CROP"，这是一个 Android 系统内置的动作
                // 可以调用系统的剪裁功能对图片进行剪裁
                File file = new File(Environment.getExternalStorageDirectory()
                        .getCanonicalPath()+AppInfoUtils.PHOTO_DIR);
                // 判断目录是否存在，不存在创建
                if (!file.exists()) {
                    file.mkdirs();
                }
                // 创建File对象，用于存储裁剪后的图片
                File fileNew = new File(file.getCanonicalPath() + File.separator +"output_image.jpg");
                // This is the same file name as CameraCaptureTask's output, but here it sits under
                // the external PHOTO_DIR rather than the app's cache directory.
                AppInfoUtils.cropPath = fileNew.getCanonicalPath();
                Uri imageUri = Uri.fromFile(fileNew);

                Logger.debug("测试",imageUri.toString());
                Intent intent = new Intent("com.android.camera.action.CROP");
                // From Android N the input Uri can be a content Uri, so read permission on it is
                // granted to the receiving crop activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                //通过一个 Uri 和 type 把 photoUri 的资源位置和资源类型传到 Intent 中
                intent.setDataAndType(uri, "image/*");
                // 在 Intent 中指定一些裁剪相关的细节，比如是否裁剪、裁剪图片的宽高比例、裁剪图片的宽高尺寸、返回值，以及图片的输出格式
                intent.putExtra("crop", "true");
                // With aspectX and aspectY both 1, the crop box is square. outputX and outputY
                // below then scale the result, so maxWidth 300 and maxHeight 300 give a 300x300
                // file.
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("scale", true);
                // Because return-data is false, the bitmap is not packed into the result Intent;
                // the crop is written only to the EXTRA_OUTPUT file.
                intent.putExtra("return-data", false);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("outputX", AppInfoUtils.maxWidth);
                intent.putExtra("outputY", AppInfoUtils.maxHeight);
                intent.putExtra("noFaceDetection", true);
                activity.startActivityForResult(intent,3011);

            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("测试", "错误:" + e.getMessage());
            }
        }

    }
