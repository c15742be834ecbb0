/*
 * Handles the crop screen's confirm click. It crops the layout's clipped bitmap to the activity's
 * output size and saves it. It then returns the saved path to the caller as the "path" extra with
 * RESULT_OK and finishes.
 */
package org.cocos2dx.lib.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.platform.common.AppInfoUtils;
import game.sdk.util.log.Logger;

class ImageSelectClickListener implements View.OnClickListener {

    final ClipImageActivity activity;

    ImageSelectClickListener(ClipImageActivity clipImageActivity) {
        activity=clipImageActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            Logger.log("测试", "点击了 iv_select");
            Bitmap bitmap = ClipImageActivity.cropBitmap(activity.clipImageLayout.getClipBitmap(),activity.outputWidth,activity.outputHeight);

            String imagePath;

            // size is whole kilobytes from integer division, so the test below holds only for
            // bitmaps under 1024 bytes. For example, 900 bytes gives 0 and is saved at quality
            // 100.
            int size = ClipImageActivity.getBitmapSize(bitmap) / 1024;
            if (size < 0.5) {
                Logger.log("测试", "size："+size);
                //图片较小时以原质量保存
                imagePath = ClipImageActivity.saveBitmap(activity, bitmap, 100);
            } else {
                try {
                    // If the key is absent or not a number, the exception is logged and
                    // activity.quality keeps its earlier value.
                    activity.quality = Integer.valueOf(AppInfoUtils.getInfoByKey("photho_quality"));
                    Logger.log("测试", "quality："+activity.quality);
                }catch (Exception e){
                    Logger.log("测试",e.getMessage());
                    e.printStackTrace();
                }
                imagePath = ClipImageActivity.saveBitmap(activity, bitmap, activity.quality);
            }

            Intent intent = new Intent();
            intent.putExtra("path", imagePath);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }catch (Exception e){
            e.printStackTrace();
            Logger.log("测试",e.getMessage());
            activity.finish();
        }
    }
}
