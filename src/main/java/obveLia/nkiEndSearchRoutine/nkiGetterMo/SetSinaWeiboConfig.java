package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import com.umeng.socialize.PlatformConfig;

/**
 * Registers the Sina Weibo app key and secret with the social SDK when it runs.
 */
final class SetSinaWeiboConfig implements Runnable {
    final String appKey;
    final String appSecret;

    SetSinaWeiboConfig(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    @Override
    public void run() {
        PlatformConfig.setSinaWeibo(appKey, appSecret);
    }
}
