/*
 * Registers the given app id and key with the share library's QQ Zone platform configuration when
 * this task runs.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import com.umeng.socialize.PlatformConfig;

final class SetQQZoneConfig implements Runnable {
    final String appid;
    final String appKey;

    SetQQZoneConfig(String appid, String appKey) {
        this.appid = appid;
        this.appKey = appKey;
    }

    @Override
    public void run() {
        PlatformConfig.setQQZone(appid, appKey);
    }
}
