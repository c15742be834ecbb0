/*
 * Runs on its own thread because the advertising id lookup blocks. It fetches the device's Google
 * advertising id for the given context and, when the id is non-empty, logs it and stores it in
 * Cocos2dx key-value storage under "advertising_id". Any failure is printed and nothing is stored.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

final class AdvertisingIdTask extends Thread {

    final Context context;

    AdvertisingIdTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        super.run();
        try {
            AdvertisingIdClient.Info adId = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            String advertising_id = adId.getId();
            adId.isLimitAdTrackingEnabled();
            if(!TextUtils.isEmpty(advertising_id)){
                Logger.e(MediationManager.TAG, "advertising_id " + advertising_id);
                Cocos2dxHelper.setStringForKey("advertising_id", advertising_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
