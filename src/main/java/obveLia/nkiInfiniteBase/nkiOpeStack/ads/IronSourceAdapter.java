/*
 * Adapts the IronSource SDK to AdBase as a single shared instance covering interstitial, rewarded
 * video and banner units. Each init method checks its MediationManager flag and the IronSource app
 * key, initialises the SDK for one unit, attaches that unit's listener and sends an init-start
 * event to the Cocos2d-x C++ side. Interstitial and video loads are scheduled on the main thread,
 * while banner loads are issued at once. Readiness is tracked in package-visible flags that the
 * load tasks and showFullscreen update. The banner is created hidden, attached by showBanner or
 * addBanner, toggled by showBannerAd and hideBannerAd, and destroyed by onDestroy.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import obveLia.nkiInfiniteBase.nkiOpeStack.BannerAd;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxHelper;

public class IronSourceAdapter extends AdBase {
    /**
     * Used as the log tag by this class and by the load tasks that receive this adapter;
     * networkName is the placement name and the label sent with every C++ event and load-start
     * log.
     */
    String logTag = IronSourceAdapter.class.getName();
    String networkName = "IronSource";

    private IronSourceAdapter() {
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation makes that happen once.
     */
    private static class SingletonHolder {
        private static final IronSourceAdapter INSTANCE = new IronSourceAdapter();
    }

    public static IronSourceAdapter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public String getPlacement() {
        return networkName;
    }

    @Override
    public void onDestroy() {
        // Destroys the existing banner and clears bannerLayout, so initBanner will create a
        // new one.
        if (bannerLayout != null) {
            IronSource.destroyBanner(bannerLayout);
            bannerLayout = null;
        }
    }

    /**
     * onCreate and the onStart, onStop, onResume and onPause hooks below are all empty; setup
     * happens only in the init methods.
     */
    @Override
    public void onCreate() {
    }

    @Override
    public void init(Activity activity) {
        boolean allowInterstitialAd = MediationManager.isFlagEnabled("enable_ironSource_interstitial_ad",
                "enable_ironSource_interstitial_ad");
        Logger.debug(logTag, "enable_ironSource_interstitial_ad : " + allowInterstitialAd);
        // Both the flag and a non-empty app key are required; otherwise the method returns without
        // any SDK call or event.
        if (allowInterstitialAd && !TextUtils.isEmpty(MediationManager.ironSourceAppKey)) {
            Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", networkName);
            Logger.debug(logTag, "sIronSourceAppKey:" + MediationManager.ironSourceAppKey);
            Logger.debug(logTag, "startIronSource");
            // The user id is set before init: the advertiser id when it is non-empty, else the
            // device id from AppInfoUtils.
            String adId = IronSource.getAdvertiserId(activity);
            if (!TextUtils.isEmpty(adId)) {
                Logger.error(logTag, "userId Fullscreen " + adId);
                IronSource.setUserId(adId);
            } else {
                adId = AppInfoUtils.getDeviceId(activity);
                Logger.error(logTag, "userId Fullscreen " + adId);
                IronSource.setUserId(adId);
            }
            IronSource.init(activity, MediationManager.ironSourceAppKey, IronSource.AD_UNIT.INTERSTITIAL);

            // Integration validation and adapter debug logging run on every interstitial init that
            // passes the checks above.
            IntegrationHelper.validateIntegration(activity);
            IronSource.setAdaptersDebug(true);
            IronSource.setInterstitialListener(interstitialListener);
            IronSource.shouldTrackNetworkState(activity, true);

            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", networkName);
        }
    }

    @Override
    public void initVideo(Activity activity) {
        boolean allowRewarded = MediationManager.isFlagEnabled("enable_IronSource_video_ad", "enable_IronSource_video_ad");
        Logger.debug(logTag, "enable_IronSourceb_video_ad : " + allowRewarded);
        if (allowRewarded) {
            Logger.info(logTag, "IronSource_video_start");
            // With the flag on but an empty app key, nothing further happens and no event is sent.
            if (!TextUtils.isEmpty(MediationManager.ironSourceAppKey)) {
                Logger.info(logTag, "IronSource_video是 Protocol.sIronSourceAppKey:" + MediationManager.ironSourceAppKey);
                try {

                    String adId = IronSource.getAdvertiserId(activity);
                    if (!TextUtils.isEmpty(adId)) {
                        Logger.error(logTag, "userId VideoAd " + adId);
                        IronSource.setUserId(adId);
                    } else {
                        adId = AppInfoUtils.getDeviceId(activity);
                        Logger.error(logTag, "userId VideoAd" + adId);
                        IronSource.setUserId(adId);
                    }
                    // Any exception from user id lookup or init is printed and swallowed, so
                    // initVideo never throws and the video unit simply stays uninitialised.
                    IronSource.init(activity, MediationManager.ironSourceAppKey, IronSource.AD_UNIT.REWARDED_VIDEO);
                    IronSource.shouldTrackNetworkState(activity, true);
                    IronSource.setRewardedVideoListener(rewardedVideoListener);
                    Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", networkName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            Logger.error(logTag, "not start IronSourceVideo");

        }
    }

    @Override
    public void initBanner(Activity activity) {
        boolean allowBanner = MediationManager.isFlagEnabled("enable_ironSource_banner_ad", "enable_ironSource_banner_ad");
        // The bannerLayout null check makes repeat calls no-ops until onDestroy clears the layout.
        if (allowBanner && !TextUtils.isEmpty(MediationManager.ironSourceAppKey) && bannerLayout == null) {
            IntegrationHelper.validateIntegration(MediationManager.activity);
            Logger.debug(logTag, "startIronSourceBanner:Protocol.sIronSourceAppKey " + MediationManager.ironSourceAppKey);
            // Uses MediationManager.activity rather than the argument, so that static must be set
            // before initBanner is called.
            IronSource.init(MediationManager.activity, MediationManager.ironSourceAppKey, IronSource.AD_UNIT.BANNER);
            bannerLayout = IronSource.createBanner(MediationManager.activity, ISBannerSize.BANNER);
            bannerLayout.setBannerListener(bannerListener);
            // Created hidden; showBannerAd makes it visible later.
            bannerLayout.setVisibility(View.INVISIBLE);
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", networkName);
            Logger.debug(logTag, "startIronSourceBanner");
        }
    }

    /**
     * Each listener gets this adapter at construction; these fields are initialised when the
     * instance is built, so one set exists per adapter instance.
     */
    private InterstitialListener interstitialListener = new InterstitialListenerImpl(this);
    private RewardedVideoListener rewardedVideoListener = new IronSourceRewardedListener(this);
    private BannerListener bannerListener = new IronSourceBannerListener(this);
    /**
     * Null until initBanner runs and again after onDestroy; every banner method checks it before
     * use.
     */
    private IronSourceBannerLayout bannerLayout;

    /**
     * Set by InterstitialLoadTask and cleared by showFullscreen, so each shown interstitial needs
     * a new load before isFullscreenReady is true again.
     */
    boolean interstitialReady = false;
    boolean rewardedReady = false;

    /**
     * Public banner-ready flag; this class only ever clears it, in loadBanner.
     */
    public boolean initialized = false;

    @Override
    public void showBannerAd() {
        // The request flag is recorded even when no banner layout exists yet.
        BannerAd.bannerShowRequested = true;
        if (bannerLayout != null) {
            bannerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void load() {
        // The base load runs first, then InterstitialLoadTask is posted to the main thread with
        // requestTimeout as its delay.
        super.load();
        MediationManager.runOnMainThreadDelayed(new InterstitialLoadTask(this), requestTimeout);
    }

    @Override
    public void loadVideo() {
        // Same pattern as load, but the rewarded task is delayed by expireTime.
        super.loadVideo();
        MediationManager.runOnMainThreadDelayed(new IronSourceLoadTask(this), expireTime);
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
        try {
            // Cleared before each banner load; isBannerReady stays false until something sets
            // initialized back to true.
            initialized = false;
            if (bannerLayout != null) {
                // Load start is logged only when a layout exists to load into.
                logBannerLoadStart(networkName);
                IronSource.loadBanner(bannerLayout);
                Logger.debug(logTag, "loadIronSource: ");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("测试", e.getMessage());
        }

    }

    @Override
    public void hideBannerAd() {
        try {
            if (bannerLayout != null) {
                Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", networkName);
                // GONE also removes the banner's layout space, unlike the INVISIBLE state set at
                // creation; the hide event goes to C++ only when a layout exists.
                bannerLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("测试", e.getMessage());
        }
    }

    @Override
    public void showBanner(RelativeLayout parent, RelativeLayout.LayoutParams layoutParams) {
        // Adds without detaching first, so the layout must not already have a parent; Android's
        // addView throws IllegalStateException in that case.
        if (parent != null && bannerLayout != null && layoutParams != null) {
            parent.addView(bannerLayout, layoutParams);
        }
    }

    @Override
    public void addBanner(RelativeLayout parent, RelativeLayout.LayoutParams layoutParams) {
        if (bannerLayout != null && parent != null && layoutParams != null) {
            // Removing from this parent first lets the same banner be re-added with new layout
            // params.
            parent.removeView(bannerLayout);
            parent.addView(bannerLayout, layoutParams);
        }
    }

    @Override
    public Object getAdObject() {
        if (bannerLayout != null) {
            return bannerLayout;
        }
        return null;
    }

    @Override
    public boolean isBannerReady() {
        // Both are needed: a layout with initialized false, or initialized true after onDestroy
        // nulled the layout, gives false.
        return (bannerLayout != null) && (true == initialized);
    }

    @Override
    public boolean isFullscreenReady() {
        return interstitialReady;
    }

    @Override
    public boolean isVideoReady() {
        boolean canplay = false;
        // Both must hold: if the SDK reports a rewarded video available but rewardedReady is
        // false, this returns false.
        if (IronSource.isRewardedVideoAvailable() && rewardedReady) {
            canplay = true;
            Logger.debug(logTag, "isVideoCanShow true");
        } else {
            Logger.debug(logTag, "isVideoCanShow false");
        }
        return canplay;
    }

    @Override
    public void showFullscreen() {
        // Cleared before showing, so the flag is already false whether or not the show succeeds.
        interstitialReady = false;
        IronSource.showInterstitial();
    }

    @Override
    public void showVideo() {
        // rewardedReady is left as is here; isVideoReady still also checks the SDK's availability.
        IronSource.showRewardedVideo();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

}
