/*
 * Registers the given app id and secret with the share library's Twitter platform configuration
 * when this task runs.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import com.umeng.socialize.PlatformConfig;

final
class SetTwitterConfig implements Runnable {
    final String appid;
    final String appSecret;

    SetTwitterConfig(String str, String str2) {
        this.appid = str;
        this.appSecret = str2;
    }

    @Override
    public void run() {
        PlatformConfig.setTwitter(appid, appSecret);
    }
}
