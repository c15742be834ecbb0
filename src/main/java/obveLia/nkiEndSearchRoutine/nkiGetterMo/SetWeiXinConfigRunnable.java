package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import com.umeng.socialize.PlatformConfig;

/**
 * Registers the WeChat app id and secret with the social SDK when it runs.
 */
final class SetWeiXinConfigRunnable implements Runnable {
    final String appid;
    final String appSecret;

    SetWeiXinConfigRunnable(String appid, String appSecret) {
        this.appid = appid;
        this.appSecret = appSecret;
    }

    @Override
    public void run() {
        PlatformConfig.setWeixin(appid, appSecret);
    }
}
