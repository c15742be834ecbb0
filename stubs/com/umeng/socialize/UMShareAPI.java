// Stand-in for Umeng social's entry (com.umeng.socialize.UMShareAPI). There is no platform app or
// account here: an authorization completes at once, on the main looper, for a platform whose keys
// the app set (PlatformConfig), and fails for one without.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Activity activity) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (PlatformConfig.isConfigured(platform)) {
                    Map<String, String> data = new HashMap<String, String>();
                    data.put("uid", platform.name().toLowerCase() + "-user");
                    listener.onComplete(platform, 0, data);
                } else {
                    listener.onError(platform, 0, new IllegalStateException("No app key set for " + platform));
                }
            }
        });
    }

    /** No platform screen is ever started, so no result is one of the SDK's. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
