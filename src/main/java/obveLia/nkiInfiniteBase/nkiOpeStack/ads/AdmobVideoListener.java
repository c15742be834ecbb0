/*
 * Relays AdMob rewarded-video callbacks to analytics events and to the Cocos2d-x C++ layer. Each
 * event is tagged with the manager's platformName while manager.enabled2 is true, and with
 * "Admob_Low" otherwise. A successful load records readiness on the manager, in rewardedLoaded or
 * in rewardedReady depending on that flag. Closing or failing to load flips enabled2 when
 * MediationManager has a low-tier unit id, then calls manager.loadVideo(). Each finished or failed
 * attempt therefore requests the next video on the other tier. The manager's fields are shared
 * state that these callbacks read and change.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.text.TextUtils;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;

import org.cocos2dx.lib.Cocos2dxHelper;

class AdmobVideoListener implements RewardedVideoAdListener {
    /**
     * Owning manager; every callback here reads or writes its enabled2 flag, its readiness fields
     * or its load and logging methods.
     */
    final AdmobManager manager;

    AdmobVideoListener(AdmobManager adManager) {
        manager = adManager;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The reward grant is the point at which C++ learns the video completed, and unlike the
        // other events this one carries no tier name.
        game.sdk.util.log.Logger.logInfo(manager.tag3, "Admob onVideoCompleted ");
        UMMobclickController.trackEvent("Admob_VideoAd_onVideoCompleted", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        UMMobclickController.trackEvent("Admob_VideoAd_onAdLeftApplication", null);
        // A click is reported through the leave-application callback, labelled with platformName
        // for the enabled2 tier and "Admob_Low" for the other.
        if (manager.enabled2) {
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", manager.platformName);
        } else {
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", "Admob_Low");
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
        UMMobclickController.trackEvent("Admob_VideoAd_onVideoClosed", null);
        // The hidden event is sent before the flag flip below, so it names the tier that was just
        // shown.
        if (manager.enabled2) {
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", manager.platformName);
        } else {
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", "Admob_Low");
        }
        // alternate between the two tiers only when the low tier unit is configured
        if (!TextUtils.isEmpty(MediationManager.admobLowVideoUnitId)) {
            manager.enabled2 = !manager.enabled2;
        }
        // Runs after every close whether or not the tier changed; with no low-tier unit id,
        // loadVideo is called again for the same tier.
        manager.loadVideo();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        game.sdk.util.log.Logger.logInfo(manager.tag3, "admob onVideoFail code:" + i);
        game.sdk.util.log.Logger.log(manager.tag3, "onFailedReceiveadmobVideo");
        // Each branch reports the failure only when that tier's unit id is non-empty. An
        // unconfigured tier therefore sends nothing to C++ or analytics but still reaches the
        // reload below. Only the enabled2 branch appends videoRequestTime to the analytics value.
        if (manager.enabled2) {
            if (!TextUtils.isEmpty(MediationManager.admobVideoUnitId)) {
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", manager.platformName, i);
                manager.logVideoLoadFail(manager.platformName);
                UMMobclickController.trackEvent("Admob_VideoAd_onAdFailedToLoad", i + "_requestTime_" + manager.videoRequestTime);
            }
        } else {
            if (!TextUtils.isEmpty(MediationManager.admobLowVideoUnitId)) {
                manager.logVideoLoadFail("Admob_Low");
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdLoadFail", "Admob_Low", i);
                UMMobclickController.trackEvent("Admob_VideoAd_onAdFailedToLoad", i + "");
            }
        }

        // Same flip as on close: enabled2 true with a low-tier unit id set becomes false, so the
        // following loadVideo targets the low tier.
        if (!TextUtils.isEmpty(MediationManager.admobLowVideoUnitId)) {
            manager.enabled2 = !manager.enabled2;
        }
        manager.loadVideo();
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Only logged; completion reaches C++ from onRewarded instead.
        game.sdk.util.log.Logger.log(manager.tag3, "onRewardedVideoCompleted");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The two tiers keep separate readiness flags, rewardedLoaded for the enabled2 tier and
        // rewardedReady for the other.
        if (manager.enabled2) {
            manager.rewardedLoaded = true;
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", manager.platformName);
            manager.logVideoLoadSuccess(manager.platformName);
            UMMobclickController.trackEvent("Admob_VideoAd_onAdLoad", "_requestTime_" + manager.videoRequestTime);
        } else {
            manager.rewardedReady = true;
            manager.logVideoLoadSuccess("Admob_Low");
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", "Admob_Low");
            UMMobclickController.trackEvent("Admob_VideoAd_onAdLoad", "");
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // Analytics only; the display event for C++ is sent from onRewardedVideoStarted.
        UMMobclickController.trackEvent("Admob_VideoAd_onAdOpened", "Admob_VideoAd_onAdOpened");

    }

    @Override
    public void onRewardedVideoStarted() {
        UMMobclickController.trackEvent("Admob_VideoAd__onAdStarted", "com_admob_lib_onStarted");
        if (manager.enabled2 ) {
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", manager.platformName);
        } else {
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", "Admob_Low");
        }
    }
}
