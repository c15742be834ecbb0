/*
 * Forwards an activity result to each share callback manager the plugin holds, so that share
 * dialogs they launched get their outcome. The two Facebook managers are reached only when a
 * facebook_app_id is configured, and each one only if it is set. The share API object is reached
 * whenever it is set. Returns true once forwarding finishes without an exception.
 */
package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

final
class ActivityResultHandler implements PreferenceManager.OnActivityResultListener {
    ActivityResultHandler() {
    }

    @Override // android.preference.PreferenceManager.OnActivityResultListener
    public boolean onActivityResult(int i, int i2, Intent intent) {
        // Stays false if any forwarding call throws, so the listener then reports the result as
        // not handled.
        boolean z = false;
        try {
            // The Facebook callback managers only get the result when Facebook sharing is configured
            if (!TextUtils.isEmpty(AppInfoUtils.getInfoByKey("facebook_app_id"))) {
                Logger.debug(SharePlugin.TAG, "OnActivityResultListener 开始");
                if (SharePlugin.m_facebook_callbackManager != null) {
                    Logger.debug("TAG", "OnActivityResultListener 进来");
                    SharePlugin.m_facebook_callbackManager.onActivityResult(i, i2, intent);
                }
                if (SharePlugin.callbackManager != null) {
                    SharePlugin.callbackManager.onActivityResult(i, i2, intent);
                }
            }
            // This check sits outside the Facebook condition, so it runs even when no Facebook app
            // id is configured.
            if (SharePlugin.mShareAPI != null) {
                SharePlugin.mShareAPI.onActivityResult(i, i2, intent);
            }
            z = true;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("测试", e.getMessage());
        }
        return z;
    }
}
