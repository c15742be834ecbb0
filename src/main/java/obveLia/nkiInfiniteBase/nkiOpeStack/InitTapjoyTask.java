/*
 * Runnable that stores the current Cocos2dx activity in MediationManager.activity and, only when
 * the Tapjoy_app_id flag is enabled, initializes the Tapjoy adapter with it; otherwise it logs an
 * error.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.TapjoyAdapter2;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

final class InitTapjoyTask implements Runnable {
    InitTapjoyTask() {
    }

    @Override
    public void run() {
        MediationManager.activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        // 初始化 Tapjoy
        boolean enableTapjoy = MediationManager.isFlagEnabled("Tapjoy_app_id", "Tapjoy_app_id");
        Logger.i(VideoAd.logTag, "enableTapjoy : " + enableTapjoy);
        if (enableTapjoy) {
            // Needs the activity assigned at the start of run.
            TapjoyAdapter2.getInstance().init(MediationManager.activity);
            Logger.i(VideoAd.logTag, "startTapjoyVideo");
        } else {
            Logger.e(VideoAd.logTag, "not start VungleVideo");
        }
    }
}
