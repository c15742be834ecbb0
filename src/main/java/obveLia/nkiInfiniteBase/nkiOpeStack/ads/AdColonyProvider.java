/*
 * Adapts the AdColony SDK to the mediation layer as a single shared AdBase instance. init resolves
 * the app id from online config, falling back to packaged app info, and configures the SDK once,
 * and only when the network flag is enabled. It then marks the provider loaded and tells the
 * Cocos2d-x side that video and fullscreen init started. load and loadVideo post load tasks to the
 * main thread after a delay. The show methods act only when the matching ready flag is set and an
 * ad object exists. The reward handler clears videoReady. Banner and lifecycle hooks do nothing.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyRewardListener;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AdColonyProvider extends AdBase {
    /**
     * Static and overwritten on every init call; an empty value means no id was found and init
     * stopped early.
     */
    public static String appId = "";
    private int loadFailures;
    AdColonyInterstitial interstitialAd;
    AdColonyInterstitial videoAd;
    String logTag = AdColonyProvider.class.getName();
    String networkName = "AdColony";
    /**
     * Ready flags gate the show methods; videoReady is cleared by AdColonyRewardHandler after a
     * reward.
     */
    boolean fullscreenReady = false;
    boolean videoReady = false;
    boolean adRequested = false;
    /**
     * Once true, loadVideo posts no further delayed load task.
     */
    boolean loadScheduled = false;
    /**
     * Both listeners keep a reference to this provider so SDK callbacks can update its fields.
     */
    AdColonyInterstitialListener fullscreenListener = new AdColonyInterstitialEventListener(this);
    private AdColonyRewardListener rewardListener = new AdColonyRewardHandler(this);

    // Holds the lazily created singleton.
    private static class InstanceHolder {
        /**
         * The JVM initializes the holder class on the first getInstance call, so the instance is
         * built exactly once without explicit locking.
         */
        private static final AdColonyProvider INSTANCE = new AdColonyProvider();
    }

    private AdColonyProvider() {
    }

    public static AdColonyProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Object getAdObject() {
        // This provider exposes no ad object and always returns null.
        return null;
    }

    @Override
    public String getPlacement() {
        return this.networkName;
    }

    @Override
    public void onResume() {
    }

    /**
     * Reports video readiness, while isFullscreenReady reports fullscreen readiness.
     */
    @Override
    public boolean isVideoReady() {
        return this.videoReady;
    }

    @Override
    public boolean isBannerReady() {
        return false;
    }

    @Override
    public boolean isFullscreenReady() {
        return this.fullscreenReady;
    }

    @Override
    public void load() {
        super.load();
        // The load task runs on the main thread only after requestTimeout has passed, not right
        // away.
        MediationManager.runOnMainThreadDelayed(new AdColonyLoadTask(this), this.requestTimeout);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void initBanner(Activity activity) {
        init(activity);
    }

    @Override
    public void showFullscreen() {
        Logger.info(this.logTag, "showAdcolonyFullscreen ");
        // If either check fails, the call only logs and shows nothing.
        if (this.fullscreenReady && this.interstitialAd != null) {
            this.interstitialAd.show();
        }
    }

    @Override
    public void hideBannerAd() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
    }

    @Override
    public void loadVideo() {
        super.loadVideo();
        // Scheduling needs a finished init and happens once; for example, three loadVideo calls
        // after init post a single task.
        if (this.loaded && !this.loadScheduled) {
            this.loadScheduled = true;
            MediationManager.runOnMainThreadDelayed(new AdColonyLoadTask2(this), this.expireTime);
        }
    }

    @Override
    public void showBannerAd() {
    }

    @Override
    public void addBanner(RelativeLayout relativeLayout, RelativeLayout.LayoutParams layoutParams) {
    }

    /**
     * Shows the rewarded video when it is ready.
     */
    @Override
    public void showVideo() {
        Logger.info(this.logTag, "showAdcolonyVideo ");
        if (this.videoReady && this.videoAd != null) {
            this.videoAd.show();
        }
    }

    @Override
    public void initVideo(Activity activity) {
        init(activity);
    }

    @Override
    public void init(Activity activity) {
        this.activity = activity;
        // A value from online config takes precedence; the packaged app info key is only a
        // fallback.
        appId = UMMobclickController.getOnlineConfigValue("adcolony_app_id");
        if (TextUtils.isEmpty(appId)) {
            appId = AppInfoUtils.getInfoByKey("adcolony_app_id");
        }
        // Returning before loaded is set lets a later init call retry once an id becomes
        // available.
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        Logger.log(this.logTag, "初始化++" + activity + "++ sAdcolonyId:" + appId);
        boolean isNetworkEnabled = MediationManager.isFlagEnabled("adcolony_app_id", "adcolony_app_id");
        Logger.info(this.logTag, "enableAdcolony : " + isNetworkEnabled);
        // The loaded guard keeps configure to one call; after that, init only refreshes activity
        // and appId.
        if (this.loaded) {
            return;
        }
        // Sent even when the flag is disabled, and loaded then stays false, so each later init
        // call sends this event again.
        Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", "AdColony");
        if (isNetworkEnabled) {
            // The video and fullscreen zone ids also come from packaged app info; the reward
            // listener is registered right after configure.
            AdColony.configure(activity, appId, AppInfoUtils.getInfoByKey("adcolony_video_id"), AppInfoUtils.getInfoByKey("adcolony_fullscreen_id"));
            AdColony.setRewardListener(this.rewardListener);
            this.loaded = true;
            Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", this.networkName);
            Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", this.networkName);
        }
    }

    @Override
    public void showBanner(RelativeLayout relativeLayout, RelativeLayout.LayoutParams layoutParams) {
    }
}
