package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import game.sdk.util.log.Logger;

final
class SetShareTitleRunnable implements Runnable {
    final String value;

    SetShareTitleRunnable(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        Logger.log(SharePlugin.TAG, "#### 设置分享标题 :" + this.value);
        SharePlugin.APP_TITLE = this.value;
    }
}
