/*
 * Stores the requested width and height in the shared AppInfoUtils fields. It then opens the
 * system content picker for any image type with request code 20110, and the chosen image is
 * returned through the activity's result. Exceptions from building or starting the intent are
 * logged, not rethrown.
 */
package lormeRia.nkiPaSequentialLink.nkiCommonCa;

import app.platform.common.AppInfoUtils;

import android.content.Intent;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class PickImageTask implements Runnable {

        final int width;
        final int height;
        final Cocos2dxActivity activity;

        public PickImageTask(int width, int height, Cocos2dxActivity activity) {
            this.width = width;
            this.height = height;
            this.activity = activity;
        }

        @Override
        public void run() {
            try {
                // These are set before the picker opens, so a later crop or clip step reads this
                // size.
                AppInfoUtils.maxWidth = width;
                AppInfoUtils.maxHeight = height;
                Logger.debug("测试",""+width);
                Logger.debug("测试",""+height);
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 20110);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("测试", e.getMessage());
            }
        }
    }
