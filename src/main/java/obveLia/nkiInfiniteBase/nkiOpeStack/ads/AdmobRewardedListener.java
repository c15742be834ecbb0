/*
 * Listens to the AdMob mediated rewarded video and relays its lifecycle to analytics and to the
 * Cocos2d-x C++ side. It uses the static fields on IntentExtras for the log tag, the mediation
 * name and the videoReady flag. A reward, a load and a start each raise a C++ event. Closing the
 * ad and failing to load both call IntentExtras.loadVideoAd, so another video is requested. The
 * listener holds no state of its own.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

final class AdmobRewardedListener implements RewardedVideoAdListener {
    @Override
    public void onRewarded(RewardItem item) {
        Logger.debug(IntentExtras.logTag, "IntentExtras onVideoCompleted ");
        // videoReady is cleared on reward and set again when the next ad loads.
        IntentExtras.videoReady = false;
        UMMobclickController.trackEvent("A_AdmobMediation_VideoAd_onVideoCompleted", null);
        // The completion event carries no mediation name, unlike the other events sent to C++.
        Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        UMMobclickController.trackEvent("A_AdmobMediation_VideoAd_onAdLeftApplication", null);
        // Leaving the application is reported to C++ as a click.
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdClicked", IntentExtras.mediationName);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        UMMobclickController.trackEvent("A_AdmobMediation_VideoAd_onVideoClosed", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdHidden", IntentExtras.mediationName);
        // The next video is requested as soon as the current one is dismissed, so a new ad can
        // load before the next show.
        IntentExtras.loadVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Logger.debug(IntentExtras.logTag, "admobMediation onVideoFail code:" + errorCode);
        UMMobclickController.trackEvent("A_AdmobMediation_lib_VideoAd_onAdFailedToLoad", "" + errorCode);
        Logger.error(IntentExtras.logTag, "onAdmobMediationFailedReceiveadmobVideo");

        // This listener adds no retry limit or delay: each failure leads straight to another
        // loadVideoAd call.
        IntentExtras.loadVideoAd();
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Only logs; the reward is handled in onRewarded.
        Logger.error(IntentExtras.logTag, "onAdmobMediaRewardedVideoCompleted");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The video is marked ready before C++ is notified with onVideoAdReceive.
        IntentExtras.videoReady = true;
        UMMobclickController.trackEvent("A_AdmobMediation_lib_VideoAd_onAdLoad", "");
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdReceive", IntentExtras.mediationName);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        UMMobclickController.trackEvent("A_AdmobMediation_lib_VideoAd_onAdOpened", "com_admob_lib_VideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {
        UMMobclickController.trackEvent("A_AdmobMediation_lib_VideoAd_onAdStarted", "A_AdmobMediation_lib_onStarted");
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdDisplayed", IntentExtras.mediationName);
    }
}
