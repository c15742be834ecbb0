/*
 * Singleton wrapper over the Facebook Audience Network interstitial, rewarded video and banner.
 * init, initVideo and initBanner create each ad object only when MediationManager's flag and id
 * allow it; otherwise the field stays null and that format's ready check is false. load and
 * loadVideo call the base class, then schedule a task on the main thread after a delay. Readiness
 * combines the object's presence with flags that this class only reads or clears. onDestroy nulls
 * everything, so the init methods must run again before reuse.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import obveLia.nkiInfiniteBase.nkiOpeStack.BannerAd;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

public class FacebookAdProvider extends AdBase {

    private AdView bannerView;

    String logTag = FacebookAdProvider.class.getName();
    /**
     * Serves as the placement name and as the network name in every native event and banner log
     * call.
     */
    String networkName = "Facebook";

    /**
     * Neither flag is set true anywhere in this class. isFullscreenReady and isVideoReady stay
     * false until other code sets them.
     */
    boolean interstitialReady = false;
    boolean rewardedReady = false;
    InterstitialAd interstitialAd;
    RewardedVideoAd rewardedVideoAd;
    /**
     * The listeners are built once with the singleton and reused when ads are recreated after
     * onDestroy.
     */
    private InterstitialAdListener interstitialListener = new FacebookInterstitialListener(this);
    private RewardedVideoAdListener rewardedListener = new FacebookRewardedVideoListener(this);
    private AdListener bannerListener = new FacebookBannerListener(this);
    /**
     * bannerLoaded is static, so it is shared by all code that reads it. loadBanner clears it
     * before each load.
     */
    static boolean bannerLoaded = false;

    @Override
    public String getPlacement() {
        return networkName;
    }

    @Override
    public Object getAdObject() {
        return bannerView;
    }

    public static FacebookAdProvider getInstance() {
        // The holder class defers creation to the first getInstance call, and JVM class
        // initialization makes that creation happen once.
        return InstanceHolder.INSTANCE;
    }

    private FacebookAdProvider() {
    }

    private static class InstanceHolder {
        private static final FacebookAdProvider INSTANCE = new FacebookAdProvider();
    }

    @Override
    public void init(Activity activity) {
        boolean enable = MediationManager.isFlagEnabled("enable_facebook_fullscreen_ad", "enable_facebook_fullscreen_ad");
        Logger.d(logTag, "enable_facebook_fullscreen_ad:" + enable);
        // The flag and a non-empty key are both required. Without them interstitialAd stays null
        // and showFullscreen does nothing.
        if (enable && !TextUtils.isEmpty(MediationManager.facebookFullscreenAppKey)) {
            Logger.d(logTag,"startFacebook");
            Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", networkName);
            interstitialAd = new InterstitialAd(MediationManager.activity.getApplicationContext(), MediationManager.facebookFullscreenAppKey);
            interstitialAd.setAdListener(interstitialListener);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", networkName);
        }
    }

    @Override
    public void initVideo(Activity o) {
        boolean enable = MediationManager.isFlagEnabled("enable_Facebook_video_ad","enable_Facebook_video_ad");
        Logger.d(logTag, "enable_Facebook_video_ad : "+enable);
        if(enable){
            Logger.i(logTag,"Facebook_video_start");
            if (!TextUtils.isEmpty(MediationManager.facebookVideoId)) {
                Logger.i(logTag,"Facebook_video是 Protocol.sFacebookVieoId:"+MediationManager.facebookVideoId);
                try {
                    // Unlike init and initBanner, the video ad is built with the activity passed
                    // in rather than the application context.
                    rewardedVideoAd = new RewardedVideoAd(o, MediationManager.facebookVideoId);
                    rewardedVideoAd.setAdListener(rewardedListener);
                    Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", networkName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            Logger.e(logTag,"not start Facebook");
        }

    }

    @Override
    public void initBanner(Activity activity) {
        if (MediationManager.isFlagEnabled("enable_facebook_banner_ad", "enable_facebook_banner_ad")) {
            if (!TextUtils.isEmpty(MediationManager.facebookAppKeyBanner)) {
                // The banner is created only once. Later calls keep the existing view until
                // onDestroy nulls it.
                if (bannerView == null) {
                    try {
                        bannerView = new AdView(MediationManager.activity.getApplicationContext(), MediationManager.facebookAppKeyBanner, AdSize.BANNER_HEIGHT_50);  // 50 height
                        bannerView.setAdListener(bannerListener);
                        // Starts invisible; showBannerAd makes it visible, so it can be attached before
                        // it is meant to be seen.
                        bannerView.setVisibility(View.INVISIBLE);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", networkName);
                        Logger.d(logTag, "startAppLovinBanner");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void showBanner(RelativeLayout relativeLayout, RelativeLayout.LayoutParams layoutParams) {
        if (relativeLayout != null && bannerView != null && layoutParams != null) {
            // Unlike addBanner, this does not detach the view first. Android's addView throws if
            // the banner already has a parent, so it must be unattached here.
            relativeLayout.addView(bannerView, layoutParams);
        }
    }

    @Override
    public boolean isBannerReady() {
        // Banner ready needs both a view and the shared loaded flag, which loadBanner clears
        // before each load.
        return (bannerView != null && bannerLoaded);
    }

    @Override
    public boolean isFullscreenReady() {
        return (interstitialAd != null && interstitialReady);
    }

    @Override
    public boolean isVideoReady(){
        // All four checks must pass. An invalidated ad counts as not ready even when loaded, which
        // matches the reload path in showVideo.
        return (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && !rewardedVideoAd.isAdInvalidated() && rewardedReady);
    }

    @Override
    public void showFullscreen() {
        if (interstitialAd != null) {
            // Only null is guarded. Readiness is not checked here, so callers rely on
            // isFullscreenReady.
            interstitialAd.show();
        }
    }

    @Override
    public void onStop(){}

    @Override
    public void onResume(){}

    @Override
    public void onPause(){}

    @Override
    public void onDestroy() {
        // Destroys every ad and nulls the fields, so later ready checks return false until init,
        // initVideo and initBanner run again.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void onCreate(){}

    @Override
    public void load(){
        super.load();
        // Nothing here calls interstitialAd.loadAd. The work of FacebookLoadTask2 happens later,
        // after requestTimeout.
        MediationManager.runOnMainThreadDelayed(new FacebookLoadTask2(this),requestTimeout);
    }

    @Override
    public void loadVideo() {
        super.loadVideo();
        // The video task is delayed by expireTime, not requestTimeout.
        MediationManager.runOnMainThreadDelayed(new FacebookLoadTask(this),expireTime);
    }

    @Override
    public void showVideo(){
        // An invalidated ad triggers a reload instead of a show, so nothing plays on this call. A
        // null ad falls through to the else branch and does nothing.
        if(rewardedVideoAd != null && rewardedVideoAd.isAdInvalidated()){
            Logger.i(logTag,"facebook视频广告超时无效 重新load");
            loadVideo();
        }else{
            Logger.i(logTag,"显示facebook视频广告");
            if(rewardedVideoAd != null){
                rewardedVideoAd.show();
            }
        }
    }
    @Override
    public void loadBanner() {
        super.loadBanner();
        try {
            // Cleared before loading so isBannerReady reports false until the listener marks the new
            // banner loaded.
            bannerLoaded = false;
            if (bannerView != null) {
                logBannerLoadStart(networkName);
                bannerView.loadAd();
                Logger.d(logTag, "loadFacebookBanner: ");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("测试",e.getMessage());
        }
    }

    @Override
    public void showBannerAd() {
        // The flag is set even when bannerView is null. IronSourceBannerListener reads it to skip
        // its automatic banner show.
        BannerAd.bannerShowRequested = true;
        if (bannerView != null) {
            Logger.i(logTag,"显示facebook横幅");
            bannerView.setVisibility(View.VISIBLE);
        }else{
            Logger.i(logTag,"sFacebookBanner is null");
        }
    }

    @Override
    public void hideBannerAd() {
        try {
            if (bannerView != null) {
                // GONE also frees the banner's layout space, unlike the INVISIBLE state it starts
                // in. The native hide event is sent only when a view exists.
                bannerView.setVisibility(View.GONE);
                Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide",networkName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("测试",e.getMessage());
        }
    }

    @Override
    public void addBanner(RelativeLayout bannerContainer, RelativeLayout.LayoutParams bannerParams) {
        if (bannerView != null && bannerContainer != null && bannerParams != null) {
            // Removing first lets the banner be re-added to the same container without addView
            // throwing. removeView does nothing when the banner is not a child of this container.
            bannerContainer.removeView(bannerView);
            bannerContainer.addView(bannerView, bannerParams);
        }
    }

    @Override
    public void onStart(){}
}
