/*
 * Stores the given image path in the plugin's shared image path field when run, logging the value
 * first.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import game.sdk.util.log.Logger;

final
class SetImagePathRunnable implements Runnable {
    final String imgName;

    SetImagePathRunnable(String str) {
        this.imgName = str;
    }

    @Override
    public void run() {
        Logger.log(SharePlugin.TAG, "#### 设置图片路径 :" + this.imgName);
        SharePlugin.APP_IMAGE_PATH = this.imgName;
    }
}
