/*
 * Receives the Vungle SDK init result for a VungleAds instance. On success it marks the owner
 * loaded, notifies native code, then starts video, banner and fullscreen loads in that order. On
 * error it clears both flags and schedules an OwnerRunnable on the main thread after retryDelayMs.
 * Auto-cache notices are only tracked and logged against placement ids read from AppInfoUtils.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.app.Activity;

import com.vungle.warren.InitCallback;
import com.vungle.warren.error.VungleException;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxHelper;

class VungleInitCallback implements InitCallback {

    final VungleAds owner;
    final Activity activity;

    VungleInitCallback(VungleAds ms, Activity activity) {
        owner=ms;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Both outcomes reset initialized to false; only loaded records whether init succeeded.
        owner.initialized = false;
        UMMobclickController.trackEvent("A_Vugnle_SdkInit_Success", null);
        Logger.info(owner.TAG, "初始化成功");
        Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", owner.networkName);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", owner.networkName);
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", owner.networkName);
        // loaded is set before the three load calls so that they run with the SDK already marked
        // ready.
        owner.loaded = true;
        owner.loadVideo();
        owner.loadBanner();
        owner.load();

    }

    @Override
    public void onError(Throwable throwable) {
        owner.initialized = false;
        owner.loaded = false;

        // The cast requires the SDK to pass a VungleException; any other Throwable raises
        // ClassCastException here, before the retry is scheduled.
        VungleException exception = (VungleException) throwable;
        Logger.info(owner.TAG, "初始化失败 " + throwable.getMessage() + " code " + exception.getExceptionCode());
        UMMobclickController.trackEvent("A_Vungle_SdkInit_Fail", " code " + exception.getExceptionCode());
        MediationManager.runOnMainThreadDelayed(new OwnerRunnable(this), owner.retryDelayMs);
    }

    @Override
    public void onAutoCacheAdAvailable(String source) {
        UMMobclickController.trackEvent("A_Vungle_SdkInit_AutoCache", null);
        Logger.info(owner.TAG, "自动缓存成功 ***");
        // The two checks are independent, so a source matching neither placement id only gets the
        // general log line.
        if (source.equals(AppInfoUtils.getInfoByKey("Vungle_placementID_id"))){
            Logger.info(owner.TAG, "视频缓存成功");
        }
        if (source.equals(AppInfoUtils.getInfoByKey("Vungle_fullscreen_placementID_id"))){
            Logger.info(owner.TAG, "插屏缓存成功");
        }
    }
}
