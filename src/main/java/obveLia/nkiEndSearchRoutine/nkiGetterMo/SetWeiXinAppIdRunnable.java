package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import game.sdk.util.log.Logger;

final
class SetWeiXinAppIdRunnable implements Runnable {
    final String value;

    SetWeiXinAppIdRunnable(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        Logger.log(SharePlugin.TAG, "#### 设置微信appId :" + this.value);
        SharePlugin.WEIXIN_APP_ID = this.value;
    }
}
