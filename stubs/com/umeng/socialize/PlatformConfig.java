// Stand-in for Umeng social's platform keys (com.umeng.socialize.PlatformConfig): it keeps the keys the app
// sets, per platform; a share to a platform needs its keys set.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String[]> keys = new HashMap<SHARE_MEDIA, String[]>();

    private static synchronized void put(String[] pair, SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA platform : platforms) {
            keys.put(platform, pair);
        }
    }

    static synchronized boolean isConfigured(SHARE_MEDIA platform) {
        return keys.containsKey(platform);
    }

    public static void setQQZone(String appId, String appKey) {
        put(new String[] {appId, appKey}, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
    }

    public static void setTwitter(String key, String secret) {
        put(new String[] {key, secret}, SHARE_MEDIA.TWITTER);
    }

    public static void setWeixin(String appId, String secret) {
        put(new String[] {appId, secret}, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE);
    }

    public static void setSinaWeibo(String key, String secret) {
        put(new String[] {key, secret}, SHARE_MEDIA.SINA);
    }
}
