/*
 * A singleton adapter that runs MoPub banners, interstitials and rewarded videos over fixed arrays
 * of ad unit IDs taken from MediationManager, each kind switched on by a MediationManager flag.
 * The init methods return early once an inherited guard flag is set. They set that flag on the
 * first usable ad unit, and report the start to the Cocos2d-x native layer through
 * sendCustomEventToCpp. The load methods hand work to task objects that run on the main thread
 * after a delay. The show and readiness methods scan their array in index order and act on the
 * first usable slot. The lifecycle callbacks reach MoPub only while loaded is set.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.BannerAd;

import org.cocos2dx.lib.Cocos2dxHelper;

public class MoPubAdManager extends AdBase {
    String TAG = MoPubAdManager.class.getName();
    /**
     * Returned by getPlacement and passed as the argument of every native event this class sends.
     */
    String networkName = "Mopub";
    boolean fullscreenReady = false;
    boolean rewardedReady = false;

    /**
     * Five banner slots; empty IDs are skipped by initBanner. bannerVisible and bannerViews are
     * sized from this array, so the same index names the same slot in all three.
     */
    String[] bannerAdUnitIds = {
            MediationManager.mopubBannerId,
            MediationManager.mopubBannerId2,
            MediationManager.mopubBannerId3,
            MediationManager.mopubBannerId4,
            MediationManager.mopubBannerId5,
    };
    /**
     * This class only reads these flags: a slot counts as ready, and is made visible, only when
     * its flag is true.
     */
    boolean[] bannerVisible = new boolean[bannerAdUnitIds.length];
    /**
     * Each slot stays null until initBanner builds its view, and onDestroy sets it back to null.
     */
    MoPubView[] bannerViews = new MoPubView[bannerAdUnitIds.length];

    //Interstitial
    private String[] interstitialAdUnitIds = {
            MediationManager.mopubFullscreenId,
            MediationManager.mopubFullscreenId2,
            MediationManager.mopubFullscreenId3,
            MediationManager.mopubFullscreenId4,
            MediationManager.mopubFullscreenId5,
            MediationManager.mopubFullscreenId6,
    };
    /**
     * Parallel to interstitialAdUnitIds; a slot stays null when its ID is empty or when init fails
     * before reaching it.
     */
    MoPubInterstitial[] interstitials = new MoPubInterstitial[interstitialAdUnitIds.length];

    //rewarded video
    String[] rewardedVideoAdUnitIds = {
            MediationManager.mopubVideoId,
            MediationManager.mopubVideoId2,
            MediationManager.mopubVideoId3,
            MediationManager.mopubVideoId4,
            MediationManager.mopubVideoId5,
            MediationManager.mopubVideoId6
    };
    /**
     * One listener of each kind is shared by every slot of that kind, and each gets a
     * back-reference to this manager.
     */
    private MoPubView.BannerAdListener bannerAdListener = new MoPubBannerListener(this);

    private MoPubInterstitial.InterstitialAdListener interstitialAdListener = new InterstitialAdListener2(this);

    MoPubRewardedVideoListener rewardedVideoListener = new MoPubVideoListener(this);

    private MoPubAdManager() {
    }

    /**
     * The holder class is initialized on first use, so the JVM creates INSTANCE exactly once.
     */
    public static MoPubAdManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public String getPlacement() {
        return networkName;
    }

    @Override
    public void init(Activity activity) {
        // Here clicked is the fullscreen-done guard. It is set only after a non-empty ID is found,
        // so if every ID is empty, later calls try again.
        if (clicked) {
            Logger.d(TAG, "fullscreen has inited");
            return;
        }
        this.activity = activity;
        if (MediationManager.isFlagEnabled("enable_mopub_fullscreen_ad", "enable_mopub_fullscreen_ad")) {
            try {
                // One interstitial is built per non-empty ID. The start event fires just once:
                // with slots 0 and 1 empty, it fires at i = 2, and later slots are still built.
                for (int i = 0; i < interstitials.length; i++) {
                    if (!TextUtils.isEmpty(interstitialAdUnitIds[i])) {
                        interstitials[i] = new MoPubInterstitial(MediationManager.activity, interstitialAdUnitIds[i]);
                        interstitials[i].setInterstitialAdListener(interstitialAdListener);
                        interstitials[i].setKeywords(interstitialAdUnitIds[i]);
                        if (!clicked) {
                            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", networkName);
                            Logger.d(TAG, "initFullscreen" + i);
                            clicked = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(TAG, e.getMessage());
            }
        }
    }


    @Override
    public void initVideo(Activity activity) {
        // For video, showing serves as the done guard.
        if (showing) {
            Logger.d(TAG, "initVideo has inited");
            return;
        }
        this.activity = activity;
        if (MediationManager.isFlagEnabled("enable_mopub_video_ad", "enable_mopub_video_ad")) {
            // Only the first video ID decides whether the SDK starts. If it is empty, the guard
            // stays false and a later call can retry.
            if (!TextUtils.isEmpty(MediationManager.mopubVideoId)) {
                showing = true;
                UMMobclickController.trackEvent("A_MoPub_SdkInit_Start", null);
                Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", networkName);
                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", networkName);
                Logger.d(TAG, "initVideo");
                initRewardedVideoSdk();
            }
        }
    }

    /**
     * Builds the SDK configuration from the first video ID and passes a fresh
     * MopubSdkInitListener, which handles the completion.
     */
    private void initRewardedVideoSdk() {
        if(!TextUtils.isEmpty(MediationManager.mopubVideoId)) {
            SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(MediationManager.mopubVideoId).build();
            MoPub.initializeSdk(MediationManager.activity, sdkConfiguration, createVideoSdkInitListener());
        }
    }

    @Override
    public void initBanner(Activity activity) {
        // For banners, closed serves as the done guard.
        if (closed) {
            Logger.d(TAG, "banner has inited");
            return;
        }
        if (MediationManager.isFlagEnabled("enable_mopub_banner_ad", "enable_mopub_banner_ad")) {
            for (int i = 0; i < bannerViews.length; i++) {
                if (!TextUtils.isEmpty(bannerAdUnitIds[i])) {
                    // A slot that already has a view is left alone, so calls made before closed is
                    // set do not build duplicates.
                    if (bannerViews[i] == null) {
                        bannerViews[i] = (new MoPubView(MediationManager.activity));
                        // A fixed 50 dp height, converted to pixels; the width fills the parent.
                        int height = MediationManager.dpToPx(MediationManager.activity, 50.0F);
                        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, height);
                        bannerViews[i].setLayoutParams(params1);
                        bannerViews[i].setAdUnitId(bannerAdUnitIds[i]);
                        bannerViews[i].setBannerAdListener(bannerAdListener);
                        // New banners start invisible; showBannerAd makes them visible only once
                        // bannerVisible marks them.
                        bannerViews[i].setVisibility(View.INVISIBLE);
                        // Only the first view built sends the start event, sets the guard and
                        // calls ensureBannerShown. The loop goes on to build the remaining slots.
                        if (!closed) {
                            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", networkName);
                            Logger.d(TAG, "startMopubBanner");
                            closed = true;
                            BannerAd.ensureBannerShown();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showBanner(RelativeLayout relativeLayout, RelativeLayout.LayoutParams params) {
        for (int i = 0; i < bannerViews.length; i++) {
            // Adds every built view with the same params. Unlike addBanner, it does not remove the
            // views first.
            if (relativeLayout == null || bannerViews[i] == null || params == null) {
            } else {
                Logger.d(TAG, networkName + " addBannerView " + i);
                relativeLayout.addView(bannerViews[i], params);
            }
        }
    }

    @Override
    public boolean isBannerReady() {
        // True as soon as one slot has both a view and its visible flag set.
        boolean isReady = false;
        for (int i = 0; i < bannerViews.length; i++) {
            if (bannerViews[i] == null || !bannerVisible[i]) {
            } else {
                isReady = true;
                break;
            }
        }
        return isReady;
    }


    /**
     * Each call returns a new listener tied to this manager.
     */
    private SdkInitializationListener createBannerSdkInitListener() {
        return new BannerSdkInitListener(this);
    }

    private SdkInitializationListener createInterstitialSdkInitListener() {
        return new MopubInitListener2(this);
    }

    private SdkInitializationListener createVideoSdkInitListener() {
        return new MopubSdkInitListener(this);
    }

    @Override
    public void loadVideo() {
        super.loadVideo();
        // After the base load, a ShowBannerTask is scheduled on the main thread once expireTime
        // has passed.
        MediationManager.runOnMainThreadDelayed(new ShowBannerTask(this), expireTime);
    }
    public void postAdEvent(String event) {
        // Wraps the event name in a MoPubVideoLoadTask and runs it on the main thread after
        // expireTime.
        MediationManager.runOnMainThreadDelayed(new MoPubVideoLoadTask(this, event), expireTime);
    }
    @Override
    public void load() {
        super.load();
        // The FullscreenLoadTask runs on the main thread once requestTimeout has passed.
        MediationManager.runOnMainThreadDelayed(new FullscreenLoadTask(this), requestTimeout);
    }

    /**
     * Runs the base load again, then schedules a task that carries this particular interstitial.
     */
    public void onInterstitialReady(MoPubInterstitial interstitial) {
        super.load();
        MediationManager.runOnMainThreadDelayed(new InterstitialLoadedTask(this, interstitial), requestTimeout);
    }

    @Override
    public void showVideo() {
        try {
            Logger.d(TAG, "showVideo ");
            for (int i = 0; i < rewardedVideoAdUnitIds.length; i++) {
                // Requires loaded plus a cached video for the unit. The break means at most one
                // video is shown per call, and nothing is shown while loaded is false.
                if (loaded && !TextUtils.isEmpty(rewardedVideoAdUnitIds[i]) &&
                        MoPubRewardedVideos.hasRewardedVideo(rewardedVideoAdUnitIds[i])) {
                    Logger.d(TAG, "showVideo " + i + " " + rewardedVideoAdUnitIds[i]);
                    MoPubRewardedVideos.showRewardedVideo(rewardedVideoAdUnitIds[i]);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public void showBannerAd() {
        // The request flag is set even when no slot qualifies, so the request is recorded for
        // later use.
        BannerAd.bannerShowRequested = true;
        for (int i = 0; i < bannerViews.length; i++) {
            // Views that are not flagged keep their current visibility: INVISIBLE from initBanner,
            // or GONE after a hide.
            if (bannerViews[i] == null || !bannerVisible[i]) {
            } else {
                Logger.d(TAG, networkName + " showBanner i  " + i);
                bannerViews[i].setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideBannerAd() {
        try {
            for (int i = 0; i < bannerViews.length; i++) {
                if (bannerViews[i] != null) {
                    // GONE frees the layout space, unlike the INVISIBLE state that initBanner
                    // sets. The hide event is sent even when no views exist.
                    bannerViews[i].setVisibility(View.GONE);
                }
            }
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", networkName);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public void addBanner(RelativeLayout relativeLayout, RelativeLayout.LayoutParams params) {
        try {
            for (int i = 0; i < bannerViews.length; i++) {
                if (bannerViews[i] != null && relativeLayout != null && params != null) {
                    // Removing the view first stops it from being added to this layout twice.
                    // Removing a view that is not a child does nothing.
                    relativeLayout.removeView(bannerViews[i]);
                    relativeLayout.addView(bannerViews[i], params);
                }
            }
            Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", networkName);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public Object getAdObject() {
        // Returns the first built banner view, or null before initBanner has run or after
        // onDestroy.
        Object obj = null;
        for (int i = 0; i < bannerViews.length; i++) {
            if (bannerViews[i] != null) {
                obj = bannerViews[i];
                break;
            }
        }
        return obj;
    }
    @Override
    public void loadBanner() {
        super.loadBanner();
        // After the base load, a BannerLoader task runs on the main thread once requestTimeout has
        // passed.
        MediationManager.runOnMainThreadDelayed(new BannerLoader(this), requestTimeout);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCreate() {

    }

    /**
     * Forwards a pause to MoPub, and only while loaded is set.
     */
    @Override
    public void onPause() {
        try {
            // Skipped while loaded is false, which is also the state after onDestroy.
            if (loaded) {
                MoPub.onPause(MediationManager.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onStop() {
        try {
            if (loaded) {
                MoPub.onStop(MediationManager.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onResume() {
        try {
            if (loaded) {
                MoPub.onResume(MediationManager.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (loaded) {
                MoPub.onDestroy(MediationManager.activity);
                // Interstitials are destroyed but kept in the array. Banner views are destroyed
                // and set to null.
                for (int i = 0; i < interstitials.length; i++) {
                    if (interstitials[i] != null)
                        interstitials[i].destroy();
                }
                for (int i = 0; i < bannerViews.length; i++) {
                    if (bannerViews[i] != null)
                        bannerViews[i].destroy();
                    bannerViews[i] = null;
                }
                // Clearing loaded makes a second onDestroy, and any later pause, stop or resume,
                // skip MoPub.
                loaded = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public void showFullscreen() {
        try {
            for (int i = 0; i < interstitials.length; i++) {
                // Shows the first slot that reports ready, and only that one.
                if (interstitials[i] != null && interstitials[i].isReady()) {
                    interstitials[i].show();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public boolean isVideoReady() {
        boolean isReady = false;
        Logger.d(TAG, " isVideoCanShow");
        // Each slot has its own try, so an exception in one slot is logged and the scan continues.
        // The method returns at the first unit that has a video.
        for (int i = 0; i < rewardedVideoAdUnitIds.length; i++) {
            try {
                if (loaded && !TextUtils.isEmpty(rewardedVideoAdUnitIds[i])  &&
                        MoPubRewardedVideos.hasRewardedVideo(rewardedVideoAdUnitIds[i])) {
                    Logger.d(TAG, networkName + " isVideoCanShow true");
                    isReady = true;
                    // the first ad unit with a loaded video is enough
                    return isReady;
                } else {
                    // For a slot that is not ready, logs hasRewardedVideo together with the unit
                    // ID.
                    Logger.d(TAG, networkName + " isVideoCanShow no true");
                    if (!TextUtils.isEmpty(rewardedVideoAdUnitIds[i])) {
                        Logger.d(TAG, networkName + " isVideoCanShow  " +
                                MoPubRewardedVideos.hasRewardedVideo(rewardedVideoAdUnitIds[i]) + rewardedVideoAdUnitIds[i]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(TAG, e.getMessage());
            }
        }
        Logger.d(TAG, " isVideoCanShow false");
        return isReady;
    }

    @Override
    public boolean isFullscreenReady() {
        boolean isReady = false;
        // Uses the same test as showFullscreen, so true means showFullscreen has a slot to show.
        for (int i = 0; i < interstitials.length; i++) {
            if ((interstitials[i] == null || !interstitials[i].isReady())) {
            } else {
                Logger.d(TAG, networkName + "show fullscreen" + i);
                isReady = true;
                break;
            }
        }
        return isReady;
    }

    private static class SingletonHolder {
        private static final MoPubAdManager INSTANCE = new MoPubAdManager();
    }

}
