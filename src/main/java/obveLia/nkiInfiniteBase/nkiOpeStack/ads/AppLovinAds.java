/*
 * Wraps the AppLovin SDK as one shared ad network for the mediation layer. It manages a fullscreen
 * interstitial dialog, a rewarded video for each of two zones (normal and "Applovin_High") and a
 * banner view for each of the same two zones. Each init method runs only if its MediationManager
 * flag is on and the SDK key is set, and it reports its start to native code through
 * Cocos2dxHelper.sendCustomEventToCpp. Load and show methods only clear the readiness flags;
 * nothing in this class sets them to true. The flags are package-visible, and every listener is
 * built with this instance. Fullscreen and video loads run later on the main thread, after
 * requestTimeout or expireTime, so the init methods must run before any load or show.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.BannerAd;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * The private constructor and InstanceHolder make getInstance the only source of an instance, so
 * all callers share these fields and flags.
 */
public class AppLovinAds extends AdBase {
    String TAG                                      = AppLovinAds.class.getName();
    /**
     * Returned as the placement and used as the label for normal-zone events to native code;
     * high-zone events use the literal "Applovin_High" instead.
     */
    String networkName                              = "Applovin";
    boolean enabled                                 = true;
    /**
     * Read by isFullscreenReady and cleared by showFullscreen; it has its own twin,
     * fullscreenRenderPending, for the showFullscreenPendingAd path.
     */
    boolean fullscreenShowPending                   = false;
    boolean fullscreenRenderPending                 = false;
    boolean rewardedShowPending                     = false;
    boolean rewarded2ShowPending                    = false;
    AppLovinInterstitialAdDialog interstitialAd;
    AppLovinIncentivizedInterstitial rewardedAd;
    AppLovinIncentivizedInterstitial rewardedAd2;
    /**
     * Passed to showAndRender by both fullscreen show methods but never assigned in this class, so
     * it stays null unless code in the same package sets it.
     */
    AppLovinAd currentAd;
    private AppLovinAdView bannerView               = null;
    private AppLovinAdView banner2View              = null;
    boolean bannerLoading                           = false;
    boolean banner2Loading                          = false;

    /**
     * Kept apart from the base class's retry state and only reachable through the getter and
     * setter below; nothing in this class reads it.
     */
    protected int retryCount2 = 0;
    /** True while the normal zone, not the high one, takes the next fullscreen load. */
    boolean useAlternateTag = true;

    /**
     * Each listener is created once with this instance and reused for every load and show, so
     * callbacks always act on the singleton's fields.
     */
    AppLovinAdLoadListener interstitialLoadListener     = new AppLovinVideoListener(this);
    AppLovinAdLoadListener rewardedLoadListener         = new ApplovinAdLoadListener(this);
    private AppLovinAdDisplayListener interstitialDisplayListener   = new AppLovinDisplayListener(this);
    AppLovinAdLoadListener interstitialAdLoadListener   = new AppLovinFullscreenAdLoadListener(this);
    private AppLovinAdClickListener interstitialClickListener       = new FullscreenClickListener(this);
    private AppLovinAdDisplayListener rewardedDisplayListener       = new AppLovinDisplayListener2(this);
    private AppLovinAdDisplayListener rewarded2DisplayListener      = new VideoAdDisplayListener(this);
    private AppLovinAdClickListener rewardedClickListener           = new VideoClickListener(this);
    private AppLovinAdClickListener videoClickListener           = new VideoClickListener2(this);
    private AppLovinAdRewardListener rewardListener                 = new VideoRewardListener(this);
    private AppLovinAdRewardListener videoRewardListener            = new VideoRewardListenerTwo(this);
    private AppLovinAdVideoPlaybackListener rewardedPlaybackListener= new RewardedPlaybackListener(this);
    private AppLovinAdVideoPlaybackListener videoPlaybackListener = new AppLovinVideoPlaybackListener(this);
    private AppLovinAdDisplayListener bannerDisplayListener         = new AppLovinBannerDisplayListener(this);
    private AppLovinAdDisplayListener banner2DisplayListener         = new Banner2DisplayListener(this);
    private AppLovinAdLoadListener bannerLoadListener               = new AppLovinBannerLoadListener(this);
    private AppLovinAdLoadListener banner2LoadListener              = new AppLovinBanner2LoadListener(this);



    private AppLovinAds() { }
    public int getRetryCount2() {
        return retryCount2;
    }

    public void setRetryCount2(int retryCount) {
        retryCount2 = retryCount;
    }
    private boolean rewardEnabled;

    public boolean isRewardEnabled() {
        return rewardEnabled;
    }

    public void setRewardEnabled(boolean rewardEnabled) {
        this.rewardEnabled = rewardEnabled;
    }

    /**
     * The holder class is initialised on the first call, which creates the single instance then
     * and not when AppLovinAds itself loads.
     */
    public static AppLovinAds getInstance() {
        return InstanceHolder.INSTANCE;
    }
    private static class InstanceHolder {
        private static final AppLovinAds INSTANCE = new AppLovinAds();
    }

    @Override
    public String getPlacement() {
        return networkName;
    }

    @Override
    public void init(Activity activity) {
        boolean enable = MediationManager.isFlagEnabled("enable_applovin_fullscreen_ad", "enable_applovin_fullscreen_ad");
        Logger.debug(TAG,"enable_applovin_fullscreen_ad : " + enable);
        // Both the flag and a non-empty SDK key are needed; if either is missing, interstitialAd
        // stays null and isFullscreenReady always answers false.
        if (enable &&!TextUtils.isEmpty(MediationManager.appLovinSdkKey)) {
            // The null check makes repeated init calls do nothing once the dialog exists;
            // onDestroy clears it, so a later init builds it again.
            if (interstitialAd == null) {
                Logger.debug(TAG,"startAppLovin");
                AppLovinSdk applovinSDKInstance = AppLovinSdk.getInstance(MediationManager.activity.getApplicationContext());
                // One dialog serves both zones: the zone ids here only decide which start events
                // go to native code, high zone first, then normal.
                if (!TextUtils.isEmpty(MediationManager.appLovinHighFullscreenZoneId)){
                    Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", "Applovin_High");
                    Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart" ,"Applovin_High");
                }
                // Built with MediationManager.activity, not with the activity parameter, which
                // this method never uses.
                interstitialAd = AppLovinInterstitialAd.create(applovinSDKInstance, MediationManager.activity);
                // The display listener is attached once here, while the click listener is attached
                // again on every show.
                interstitialAd.setAdDisplayListener(interstitialDisplayListener);

                if (!TextUtils.isEmpty(MediationManager.appLovinFullscreenZoneId)){
                    Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", networkName);
                    Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart" ,networkName);
                }

            }
        }
    }

    @Override
    public void initVideo(Activity activity) {
        // Unlike init, there is no null guard, so each call with the flag on builds new rewarded
        // objects and drops the old ones.
        boolean enable = MediationManager.isFlagEnabled("enable_Applovin_video_ad", "enable_Applovin_video_ad");
        Logger.debug(TAG,"enable_Applovin_video_ad : " + enable);
        if (enable) {
            Logger.info(TAG,"Applovin_video_start");
            if (!TextUtils.isEmpty(MediationManager.appLovinSdkKey)) {
                Logger.info(TAG,"Applovin video zoneid "+MediationManager.appLovinVideoZoneId);
                Logger.info(TAG,"Applovin video2 zoneid "+MediationManager.appLovinHighVideoZoneId);
                // An empty zone id leaves that field unchanged (null on first run), which keeps
                // the matching ready check false.
                if (!TextUtils.isEmpty(MediationManager.appLovinVideoZoneId))
                {
                    rewardedAd = AppLovinIncentivizedInterstitial.create(MediationManager.appLovinVideoZoneId, AppLovinSdk.getInstance(activity.getApplicationContext()));
                    Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart" ,networkName);
                }
                if (!TextUtils.isEmpty(MediationManager.appLovinHighVideoZoneId))
                {
                    rewardedAd2 = AppLovinIncentivizedInterstitial.create(MediationManager.appLovinHighVideoZoneId, AppLovinSdk.getInstance(activity.getApplicationContext()));
                    Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart" ,"Applovin_High");
                }
            }

        }else{
            Logger.error(TAG,"not start ApplovinVideo");
        }
    }

    @Override
    public void initBanner(Activity activity) {
        boolean enable = MediationManager.isFlagEnabled("enable_applovin_banner_ad", "enable_applovin_banner_ad");
        if (enable) {

            if (!TextUtils.isEmpty(MediationManager.appLovinSdkKey)) {
                // Each banner view is created at most once; the normal and high zones are handled
                // independently, so either one can exist without the other.
                if (bannerView == null) {

                    Logger.error("测试", " banner zoneid " + MediationManager.appLovinBannerZoneId);

                    if (!TextUtils.isEmpty(MediationManager.appLovinBannerZoneId)) {
                        // Both views use the standard BANNER size and the application context, so
                        // they don't hold the activity.
                        bannerView = new AppLovinAdView(AppLovinAdSize.BANNER, MediationManager.appLovinBannerZoneId, MediationManager.activity.getApplicationContext());
                        bannerView.setAdDisplayListener(bannerDisplayListener);
                        bannerView.setAdLoadListener(bannerLoadListener);
                        Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", networkName);
                        Logger.debug(TAG, "startAppLovinBanner");
                    }else {
                        Logger.debug(TAG, "startAppLovinBanner");
                    }
                }
                if (!TextUtils.isEmpty(MediationManager.appLovinSdkKey)) {
                    if (banner2View == null) {

                        Logger.error("测试", " banner2 zoneid " + MediationManager.appLovinHighBannerZoneId);


                        if (!TextUtils.isEmpty(MediationManager.appLovinHighBannerZoneId)) {
                            banner2View = new AppLovinAdView(AppLovinAdSize.BANNER, MediationManager.appLovinHighBannerZoneId, MediationManager.activity.getApplicationContext());
                            banner2View.setAdDisplayListener(banner2DisplayListener);
                            banner2View.setAdLoadListener(banner2LoadListener);
                            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", "Applovin_High");
                            Logger.debug(TAG, "startAppLovinBanner");
                        }else {
                            Logger.debug(TAG, "startAppLovinBanner");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showBanner(RelativeLayout rootView, RelativeLayout.LayoutParams adParams) {
        // This adds the view without first removing it, so bannerView must have no parent yet;
        // Android's addView throws if it already has one.
        if (rootView != null) {
            if (bannerView != null && adParams != null) {
                rootView.addView(bannerView, adParams);
            }
        }

    }
    public void addBanner2View(RelativeLayout rootView, RelativeLayout.LayoutParams adParams) {
        if (rootView != null) {
            if (banner2View != null && adParams != null) {
                rootView.addView(banner2View, adParams);
            }
        }

    }
    @Override
    public boolean isBannerReady() {
        // True only after loadBanner has reset bannerLoading and a listener has set it again.
        return (bannerView != null) && bannerLoading;
    }

    public boolean isBanner2Ready() {
        return (banner2View != null) && banner2Loading;
    }

    @Override
    public boolean isFullscreenReady() {
        // Both parts are needed: a dialog must exist, and the flag must have been set after the
        // last showFullscreen cleared it.
        return (interstitialAd != null) && fullscreenShowPending;
    }

    public boolean isFullscreenPendingReady() {
        return (interstitialAd != null) && fullscreenRenderPending;
    }

    @Override
    public boolean isVideoReady()
    {
        // The comparison with true has no effect; the result is simply rewardedAd non-null and the
        // flag set.
        return rewardedAd != null && true == rewardedShowPending;
    }

    public boolean isRewarded2Ready() {
        return rewardedAd2 != null && true == rewarded2ShowPending;
    }

    @Override
    public void load() {
        // Unlike loadVideo, this does not clear fullscreenShowPending, so an ad that is already
        // ready stays ready while the delayed load waits.
        super.load();
        MediationManager.runOnMainThreadDelayed(new AppLovinZoneLoader(this), requestTimeout);
    }

    @Override
    public void loadVideo() {
        super.loadVideo();
        // Cleared before the delayed reload, so isVideoReady answers false during the expireTime wait.
        rewardedShowPending = false;
        MediationManager.runOnMainThreadDelayed(new ApplovinVideoLoadTask(this), expireTime);
    }

    /**
     * Same as loadVideo for the high zone, but it skips the base class's loadVideo step.
     */
    public void reloadRewarded2Ad() {
        rewarded2ShowPending = false;
        MediationManager.runOnMainThreadDelayed(new AppLovinVideo2Loader(this), expireTime);
    }
    @Override
    public void loadBanner() {
        super.loadBanner();
        // Cleared even when bannerView is null, so isBannerReady stays false until a view exists and
        // loads.
        bannerLoading = false;
        if (bannerView != null) {
            // The start is logged before loadNextAd, so the log comes before any load callback
            // fires.
            logBannerLoadStart(networkName);
            bannerView.loadNextAd();
            Logger.debug(TAG,"loadAppLovinBanner: ");
        }
    }
    public void reloadBanner2Ad() {
        // Uses the base loadBanner for banner 2 as well, but unlike loadBanner it sends no
        // logLoadStart.
        super.loadBanner();
        banner2Loading = false;
        if (banner2View != null) {
            banner2View.loadNextAd();
            Logger.debug(TAG,"loadAppLovinBanner2: ");
        }
    }
    @Override
    public void showFullscreen() {
        // Cleared before showing, so isFullscreenReady turns false at once and a second call
        // cannot use the same ready state.
        fullscreenShowPending = false;
        if (interstitialAd != null) {
            interstitialAd.setAdClickListener(interstitialClickListener);
            // Both show methods render the same dialog with currentAd; they differ only in which
            // flag they clear.
            interstitialAd.showAndRender(currentAd);
        }
    }

    public void showFullscreenPendingAd() {
        fullscreenRenderPending = false;
        if (interstitialAd != null) {
            interstitialAd.setAdClickListener(interstitialClickListener);
            interstitialAd.showAndRender(currentAd);
        }
    }
    @Override
    public void showVideo() {
        // There is no null check here: isVideoReady returns true only when rewardedAd is non-null,
        // so showing only after that check avoids a NullPointerException.
        rewardedShowPending = false;
        rewardedAd.show(MediationManager.activity, rewardListener, rewardedPlaybackListener, rewardedDisplayListener, rewardedClickListener);
    }

    public void showRewarded2Ad() {
        rewarded2ShowPending = false;
        // The high zone uses its own set of reward, playback, display and click listeners, so its
        // callbacks can be told apart from the normal zone's.
        rewardedAd2.show(MediationManager.activity, videoRewardListener, videoPlaybackListener, rewarded2DisplayListener, videoClickListener);
    }
    @Override
    public void showBannerAd() {
        // The shared static request flag is set even when no view exists, so a banner created
        // later can know that a show was asked for.
        BannerAd.bannerShowRequested = true;
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    public void showBanner2() {
        BannerAd.bannerShowRequested = true;
        if (banner2View!=null){
            banner2View.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void hideBannerAd() {
        // Any exception is logged and swallowed, so hiding never breaks the caller; the hide event
        // is sent only when a view exists.
        try{
            if (bannerView!=null&&bannerView != null){
                bannerView.setVisibility(View.GONE);
                Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", networkName);
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.error("测试",e.getMessage());
        }
    }

    @Override
    public void addBanner(RelativeLayout rootView, RelativeLayout.LayoutParams adParams) {
        if (bannerView != null && rootView!=null&&adParams!=null) {
            // Removing first lets the view be placed again with new layout params;
            // ViewGroup.removeView does nothing if the view is not a child.
            rootView.removeView(bannerView);
            rootView.addView(bannerView, adParams);
        }
    }

    public void updateBanner2Layout(RelativeLayout rootView, RelativeLayout.LayoutParams adParams) {
        if (banner2View != null && rootView!=null&&adParams!=null) {
            rootView.removeView(banner2View);
            rootView.addView(banner2View, adParams);
        }
    }

    @Override
    public Object getAdObject() {
        // Returns only the normal-zone view; the high-zone view is available through
        // getBanner2View.
        return bannerView;
    }

    public Object getBanner2View() {
        return banner2View;
    }

    /**
     * The SDK objects here need no lifecycle forwarding, so these callbacks do nothing.
     */
    @Override
    public void onStart() { }

    @Override
    public void onStop() { }

    @Override
    public void onCreate() { }

    @Override
    public void onPause() { }

    @Override
    public void onResume() { }
    @Override
    public void onDestroy() {
        // Only the fullscreen and rewarded references are dropped; the banner views and all flags
        // are kept, and the ready checks for these objects then answer false.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (rewardedAd != null) {
            rewardedAd = null;
        }
        if (rewardedAd2 != null) {
            rewardedAd2 = null;
        }

        if (interstitialAd != null) {
            interstitialAd = null;
        }

    }
    public void hideBanner2() {
        try{
            // Mirrors hideBannerAd for the high-zone view and reports the hide with the
            // "Applovin_High" label.
            if (banner2View!=null&&banner2View != null){
                banner2View.setVisibility(View.GONE);
                Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", "Applovin_High");
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.error("测试",e.getMessage());
        }
    }

}
