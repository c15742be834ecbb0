/*
 * Stores the given text in the plugin's shared share-content field when run, after logging the
 * text.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import game.sdk.util.log.Logger;

final
class SetShareTextRunnable implements Runnable {
    final String text;

    SetShareTextRunnable(String str) {
        this.text = str;
    }

    @Override
    public void run() {
        Logger.log(SharePlugin.TAG, "#### 设置分享文字内容 :" + this.text);
        SharePlugin.APP_CONTENT = this.text;
    }
}
