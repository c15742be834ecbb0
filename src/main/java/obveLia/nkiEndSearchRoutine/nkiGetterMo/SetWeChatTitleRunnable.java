package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import game.sdk.util.log.Logger;

final
class SetWeChatTitleRunnable implements Runnable {
    final String value;

    SetWeChatTitleRunnable(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        Logger.log(SharePlugin.TAG, "#### 设置微信分享标题 :" + this.value);
        SharePlugin.WECHAT_TITLE = this.value;
    }
}
