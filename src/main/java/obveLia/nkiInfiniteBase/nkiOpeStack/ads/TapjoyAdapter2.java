/*
 * Singleton adapter that drives the Tapjoy SDK for fullscreen, video and offerwall placements; the
 * banner methods do nothing. init finds the app id, checks the mediation flag and connects once.
 * TapjoyConnectListener then creates the placements and calls load, loadVideo and loadBanner. Each
 * load method clears its readiness flag and schedules a main-thread task after a delay. The ready
 * checks need three things: the placement exists, the SDK reports content ready, and the adapter's
 * own flag is set. The fields are package-private so the listener and task classes in this package
 * can read and write them.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxHelper;

public class TapjoyAdapter2 extends AdBase {

    /**
     * Log tag shared by this class and its listener classes.
     */
    String tag2 = TapjoyAdapter2.class.getName();
    /**
     * Returned by getPlacement and sent as the platform name in every event to the C++ side.
     */
    String platformName = "Tapjoy";

    //  ------------------------------------------------   Fullscreen    ------------------------------------------------------------

    boolean fullscreenReady = false; //!<  是否准备好全屏
    TJPlacement fullscreenPlacement; //!<  全屏广告对象

    //  ------------------------------------------------   Video   ------------------------------------------------------------

    boolean videoReady = false; //!<  是否准备好视频
    TJPlacement videoPlacement; //!<  视频广告对象

    //  ------------------------------------------------   offerWall    ------------------------------------------------------------

    boolean offerwallReady = false;
    TJPlacement offerwallPlacement; //!<  积分墙广告对象

    //  ------------------------------------------------   OfferWall End    ------------------------------------------------------------

    private boolean retryScheduled = false;
    private int fullscreenLoadPending;
    /**
     * Delay before the video and offerwall load tasks run, and before a retry after a failed
     * connect.
     */
    long retryDelayMs = 5000;


    /**
     * Holder idiom: the JVM creates the instance once, the first time getInstance touches this
     * class.
     */
    private static class SingletonHolder {
        private static final TapjoyAdapter2 instance = new TapjoyAdapter2();
    }

    private TapjoyAdapter2() {
    }

    public static TapjoyAdapter2 getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Default placement names; onConnectSuccess replaces each one with the value from AppInfoUtils
     * before creating that placement.
     */
    String offerwallId = "offerwall";


    String videoId = "video";

    String fullscreenId = "fullscreen";

    boolean bannerEnabled = false;

    int loadRetryCount = 0;

    boolean adsEnabled = false;

    public String appId = "";


    @Override
    public String getPlacement() {
        return this.platformName;
    }


    /**
     * Checks only the SDK's content state, not fullscreenReady, so it can show content that
     * isFullscreenReady would reject.
     */
    @Override
    public void showFullscreen() {

        if (fullscreenPlacement == null || !fullscreenPlacement.isContentReady()) {
            Logger.debug(tag2, "showFullscreen is fail");
            return;
        }

        Logger.debug(tag2, "showFullscreen is success");
        fullscreenPlacement.showContent();

    }

    @Override
    public void showVideo() {
        // Shows the video placement, with the same readiness check as showFullscreen.
        if (videoPlacement == null || !videoPlacement.isContentReady()) {
            Logger.debug(tag2, "showVideo is fail");
            return;
        }
        Logger.debug(tag2, "showVideo is success");
        videoPlacement.showContent();

    }


    public void setAdsEnabled(boolean enabled) {

    }

    /**
     * Returns offerwallReady, which loadOfferwall clears before scheduling its task.
     */
    public boolean isOfferwallShown() {
        return offerwallReady;
    }

    /**
     * Schedules the offerwall load task
     */
    public void loadOfferwall() {

        Logger.debug(tag2, "loadTapoyOfferwall wait");
        // Clears offerwallReady before scheduling the offerwall task after retryDelayMs.
        this.offerwallReady = false;
        Runnable localRunnable = new TapjoyOfferwallTask(this);
        MediationManager.runOnMainThreadDelayed(localRunnable, this.retryDelayMs);

    }

    /**
     * show offerwall
     */
    public void showOfferwall() {
        // Returns silently, with no log, when the offerwall cannot be shown.
        if (offerwallPlacement == null || !offerwallPlacement.isContentReady()) {
            return;
        }
        offerwallPlacement.showContent();

    }

    @Override
    public void init(Activity paramActivity) {
        this.activity = paramActivity;
        // The online config value comes first; the local app info is only the fallback when the
        // online value is empty.
        appId = UMMobclickController.getOnlineConfigValue("TapJoy_app_id");

        if (true == TextUtils.isEmpty(appId)) {
            appId = AppInfoUtils.getInfoByKey("TapJoy_app_id");
        }


        // Returning here leaves loaded unset, so a later call tries the lookup again.
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        // Passed to connect as an empty flag table.
        Hashtable connectFlags = new Hashtable();
        // Check current adapter has availability
        boolean enabled = MediationManager.isFlagEnabled("TapJoy_app_id", "TapJoy_app_id") ;

        Logger.debug(tag2, "enableTapjoy : " + enabled);
        // Skips when disabled, already connected, or loaded is set, so repeated initVideo or initBanner
        // calls do not connect twice.
        if (!enabled || Tapjoy.isConnected() || this.loaded) {
            return;
        }


        Logger.info(tag2, "初始化++" + paramActivity + "++ TapJoy_app_id:" + this.appId);
        UMMobclickController.trackEvent("A_Tapjoy_SdkInit_Start", null);
        // Set before connect, so a second init call while connecting hits the guard above;
        // onConnectFailure clears it so a retry can pass.
        this.loaded = true;

        // The activity is given to Tapjoy before connect starts.
        Tapjoy.setActivity(paramActivity);
        Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", this.platformName);
        Tapjoy.connect(paramActivity.getApplicationContext(), this.appId, connectFlags, new TapjoyConnectListener(this, paramActivity));
    }

    /**
     * Each listener is built once per adapter and shared by every placement the connect listener
     * creates.
     */
    TJPlacementListener placementListener = new TapjoyPlacementListener(this);

    TJGetCurrencyBalanceListener currencyBalanceListener = new TapjoyBalanceListener(this);

    TJEarnedCurrencyListener earnedCurrencyListener = new TapjoyCurrencyListener(this);
    TJPlacementVideoListener videoListener = new TapjoyVideoListener(this);

    @Override
    public void hideBannerAd() {
    }

    /**
     * initVideo and initBanner both end in init, so every entry point goes through the same guard
     * and connects at most once.
     */
    @Override
    public void initVideo(Activity activity) {
        init(activity);
    }

    @Override
    public void showBannerAd() {
    }

    @Override
    public void initBanner(Activity activity) {
        initVideo(activity);
    }

    @Override
    public void addBanner(RelativeLayout paramLayout, RelativeLayout.LayoutParams paramLayoutParams) {
    }

    @Override
    public void showBanner(RelativeLayout paramRelativeLayout, RelativeLayout.LayoutParams paramLayoutParams) {
    }

    @Override
    public Object getAdObject() {
        return null;
    }

    @Override
    public void onStart() {
        // Lifecycle calls are forwarded only after init has passed its guard and stored an
        // activity.
        if (this.loaded && this.activity != null) {
            Tapjoy.onActivityStart(this.activity);
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStop() {

        if (this.loaded && this.activity != null) {
            Tapjoy.onActivityStop(this.activity);
        }
    }

    /**
     * All three must hold; for example, SDK content ready with videoReady still false gives false.
     */
    @Override
    public boolean isVideoReady() {

        if (this.videoPlacement == null
                || !this.videoPlacement.isContentReady()
                || !this.videoReady) {
            return false;
        }

        Logger.debug(this.tag2, "Tapjoy video");
        return true;
    }

    @Override
    public void onResume() {
    }

    @Override
    public boolean isBannerReady() {
        return false;
    }


    @Override
    public boolean isFullscreenReady() {

        // Same three-part test as isVideoReady, for the fullscreen placement and fullscreenReady.
        if (this.fullscreenPlacement == null || !this.fullscreenPlacement.isContentReady() || !fullscreenReady) {
            return false;
        }

        Logger.debug(this.tag2, "Tapjoy isFullscreenCanShow");
        return true;
    }

    @Override
    public void load() {
        // The super call runs first; then the fullscreen wait task is scheduled after
        // requestTimeout, not after retryDelayMs.
        super.load();
        // Cleared before the wait so isFullscreenReady returns false until the scheduled task runs.
        fullscreenReady = false;

        Logger.debug(this.tag2, "loadTapjoyFullscreen wait");
        MediationManager.runOnMainThreadDelayed(new FullscreenWaitTask(this), this.requestTimeout);
    }

    @Override
    public void loadVideo() {
        super.loadVideo();

        Logger.debug(this.tag2, "loadVideoTapoy wait");
        // Video stays unavailable to isVideoReady until TapjoyVideoLoader runs after retryDelayMs,
        // 5000 ms by default.
        this.videoReady = false;
        Runnable localRunnable = new TapjoyVideoLoader(this);
        MediationManager.runOnMainThreadDelayed(localRunnable, this.retryDelayMs);

    }

    @Override
    public void loadBanner() {
        super.loadBanner();
    }
}
