package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Unity Ads adapter. It shows both a fullscreen placement ("video") and a rewarded placement
 * ("rewardedVideo") and keeps a separate ready flag for each.
 */
public class UnityAdsNetwork extends AdBase {

    String tag = UnityAdsNetwork.class.getName();
    String adNetworkName = "Unity3d";

    boolean videoEnabled = false;
    boolean rewardedReady = false;

    String adFormat = "rewardedVideo";

    /**
     * Holder idiom: the instance is built on first getInstance call, and class loading makes that
     * step thread-safe.
     */
    private static class Holder {
        private static final UnityAdsNetwork INSTANCE = new UnityAdsNetwork();
    }

    private UnityAdsNetwork() {}

    public static UnityAdsNetwork getInstance() {
        return Holder.INSTANCE;
    }

    private IUnityAdsListener listener;

    /**
     * A new listener is built on every call; initVideo calls this only before the first initialize.
     */
    public void initListener() {
        this.listener = new UnityAdsListener(this);
    }

    @Override
    public String getPlacement() {
        return adNetworkName;
    }

    @Override
    public void addBanner(RelativeLayout layout, RelativeLayout.LayoutParams adParam) {

    }

    @Override
    public void showBanner(RelativeLayout layout, RelativeLayout.LayoutParams adParam) {

    }

    @Override
    public boolean isBannerReady() {
        return false;
    }

    @Override
    public void showFullscreen() {
        // adFormat is shared by both placements and is reset on every call, so its value shows
        // only the most recent caller.
        adFormat = "video";
        UnityAds.show(MediationManager.activity, adFormat);
    }

    @Override
    public void showVideo() {
        adFormat = "rewardedVideo";
        UnityAds.show(MediationManager.activity, adFormat);
    }

    @Override
    public Object getAdObject() {
        return null;
    }

    @Override
    public void hideBannerAd() {

    }

    @Override
    public void onDestroy() {

    }


    @Override
    public void onCreate() {

    }


    @Override
    public void onStart() {

    }


    @Override
    public void onStop() {

    }

    @Override
    public boolean isFullscreenReady() {
        // This checks fullscreen readiness, not whether an ad is on screen. It leaves adFormat,
        // which routes the SDK's errors, to the last load or show.
        // Both the SDK and videoEnabled must agree; videoEnabled is set outside this class.
        if (UnityAds.isReady("video") && videoEnabled) {
            Logger.debug(tag, "Unity video");
            return true;
        }
        return false;
    }

    @Override
    public boolean isVideoReady() {
        // Needs the SDK's own readiness and also the rewardedReady flag kept by the listener.
        if (UnityAds.isReady("rewardedVideo") && rewardedReady) {
            Logger.debug(tag, "Unity video ready");
            return true;
        }
        Logger.debug(tag, "Unity video is not readt");
        return false;
    }

    @Override
    public void init(Activity activity) {
        // The interstitial switch gates the whole network: when it is off, initVideo is never reached
        // and the video ad stays uninitialised too.
        boolean enableFullscreenAd = MediationManager.isFlagEnabled("enable_UnityAd_interstitial_ad", "enable_UnityAd_interstitial_ad");
        Logger.debug(tag, "enable_UnityAd_interstitial_ad : " + enableFullscreenAd);
        if (enableFullscreenAd) {
            // The start event is skipped when no game id is set, but initVideo still runs.
            if (!TextUtils.isEmpty(MediationManager.unityGameId)) {
                Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", "Unity3d");
            }
            Logger.debug(tag, "startUnityFullscreen");
            this.initVideo(activity);
        } else
            Logger.info(tag, "not start UnityFullscreen");
    }

    @Override
    public void initBanner(Activity activity) {

    }

    @Override
    public void initVideo(Activity activity) {
        boolean enableVideoAd = MediationManager.isFlagEnabled("enable_UnityAd_video_ad", "enable_UnityAd_video_ad");
        Logger.debug(tag, "enable_unit3d_video_ad : " + enableVideoAd);

        if (enableVideoAd) {
            Logger.debug(tag, "startUnityVideo");
            // The loaded flag makes initialize run once only; a second initVideo does nothing.
            if (!this.loaded) {
                this.initListener();
                UnityAds.initialize(activity, MediationManager.unityGameId, this.listener, false);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", adNetworkName);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", adNetworkName);
                this.loaded = true;
            }
        } else
            Logger.info(tag, "not start UnityVideo");
    }

    @Override
    public void showBannerAd() {
        // showBannerAd only schedules a load; the actual show happens through showVideoAd or
        // showFullscreenAd.
        super.loadBanner();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void load() {
        super.load();
        Logger.debug(tag, "loadUnityFullscreen wait");
        // Fullscreen retries wait requestTimeout.
        MediationManager.runOnMainThreadDelayed(new UnityFullscreenLoadTask(this), requestTimeout);
    }

    @Override
    public void loadBanner() {
    }

    @Override
    public void loadVideo() {
        super.loadVideo();
        Logger.debug(tag, "loadUnity wait");
        // Rewarded retries wait expireTime, so the two placements reload on different delays.
        MediationManager.runOnMainThreadDelayed(new UnityLoadTask(this), expireTime);
    }
}
