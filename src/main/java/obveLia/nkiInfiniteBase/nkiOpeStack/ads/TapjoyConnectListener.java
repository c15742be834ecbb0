/*
 * Handles the result of the Tapjoy.connect call made by TapjoyAdapter2.init. On success it sets
 * loaded and creates each placement that is still missing, using ids from AppInfoUtils and the
 * adapter's shared listeners. With the offerwall it also requests the currency balance. It then
 * starts the fullscreen, video and banner loads. On failure it clears loaded and schedules a
 * DelayedCallbackTask after retryDelayMs.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.app.Activity;

import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxHelper;

class TapjoyConnectListener implements TJConnectListener {
    final TapjoyAdapter2 owner;

    TapjoyConnectListener(TapjoyAdapter2 adapter, Activity activity) {
        owner = adapter;
        this.activity = activity;
    }

    final Activity activity;

    @Override
    public void onConnectSuccess() {
        Logger.info(owner.tag2, "初始化成功");
        UMMobclickController.trackEvent("A_Tapjoy_SdkInit_Success", null);
        // init already set this before connect; it is set again here in case the failure path
        // cleared it.
        owner.loaded = true;



        // Null checks mean placements are created only on the first success; a later success
        // reuses them.
        if (owner.videoPlacement == null){
            owner.videoId = AppInfoUtils.getInfoByKey("TapJoy_video_id");
            Logger.info(owner.tag2, "初始化 TapJoy_video_id " + owner.videoId);
            owner.videoPlacement = Tapjoy.getPlacement(owner.videoId, owner.placementListener);
            // Only the video and offerwall placements get the video listener; the fullscreen
            // placement does not.
            owner.videoPlacement.setVideoListener(owner.videoListener);
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", owner.platformName);
        }

        if (owner.fullscreenPlacement == null){
            owner.fullscreenId = AppInfoUtils.getInfoByKey("TapJoy_fullscreen_id");
            Logger.info(owner.tag2, "初始化 TapJoy_fullscreen_id " + owner.fullscreenId);
            owner.fullscreenPlacement = Tapjoy.getPlacement(owner.fullscreenId, owner.placementListener);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", owner.platformName);
        }

        if (owner.offerwallPlacement == null) {
            owner.offerwallId = AppInfoUtils.getInfoByKey("TapJoy_offerwall_id");
            Logger.info(owner.tag2, "初始化 TapJoy_offerwall_id " + owner.offerwallId);
            owner.offerwallPlacement = Tapjoy.getPlacement(owner.offerwallId, owner.placementListener);
            Cocos2dxHelper.sendCustomEventToCpp("onOfferwallAdInitStart", owner.platformName);
            owner.offerwallPlacement.setVideoListener(owner.videoListener);
            Tapjoy.getCurrencyBalance(owner.currencyBalanceListener);

            Cocos2dxHelper.sendCustomEventToCpp("onOfferwallInitStart", owner.platformName);
        }

        // Loads start only after the placements above exist.
        owner.load();
        owner.loadVideo();
        owner.loadBanner();
    }

    @Override
    public void onConnectFailure() {

        Logger.info(owner.tag2, "初始化失败");
        // Clearing loaded lets init pass its guard again.
        owner.loaded = false;
        UMMobclickController.trackEvent("A_Tapjoy_SdkInit_Fail", null);
        Runnable localRunnable = new DelayedCallbackTask(this);
        MediationManager.runOnMainThreadDelayed(localRunnable, owner.retryDelayMs);
    }
}
