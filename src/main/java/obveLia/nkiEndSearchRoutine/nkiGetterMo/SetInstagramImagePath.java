/*
 * Stores the given path in the plugin's separate Instagram image path field when run, logging it
 * first; the general image path is left unchanged.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import game.sdk.util.log.Logger;

final
class SetInstagramImagePath implements Runnable {
    final String val$imgName;

    SetInstagramImagePath(String str) {
        this.val$imgName = str;
    }

    @Override
    public void run() {
        Logger.log(SharePlugin.TAG, "#### 设置intasgram图片路径 :" + this.val$imgName);
        SharePlugin.APP_INSTAGRAM_PARH = this.val$imgName;
    }
}
