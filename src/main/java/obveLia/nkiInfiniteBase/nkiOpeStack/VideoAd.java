/*
 * Static rewarded-video controller. init marks initRequested, posts an SDK check task to the UI
 * thread and installs a log callback on AppInfoUtils. load schedules a load task after
 * videoLoadTimeout, or a deferred-load task after retryDelay while
 * MediationManager.isDelayVideoLoad is set. show runs only when a video or an interstitial reports
 * ready. Readiness is checked across AdMob, AppLovin and every manager in
 * MediationManager.adManagers, and completion is forwarded to native code as events.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;

import java.util.List;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import adsdk.core.custom.CustomAd;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;
import game.sdk.util.log.Logger;

import lormeRia.nkiPaSequentialLink.nkiCommonCa.ResultCallback2;
import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxHelper;

public class VideoAd {
    static String logTag = VideoAd.class.getName() + "LKCTAG";
    /**
     * Milliseconds before a scheduled load task runs: 50000 is fifty seconds.
     */
    private static int videoLoadTimeout = 50000;
    /**
     * Milliseconds to wait when video loading is deferred: 2000 is two seconds.
     */
    private static int retryDelay = 2000;
    static boolean autoLoad = true;
    public static boolean initRequested = false;
    public static boolean loadPending = false;
    /**
     * Created when the class loads, so the null check in isCustomAdReady matters only if this
     * field is reassigned.
     */
    static CustomAd customAd = new CustomAd();

    public static void init() {
        Logger.debug(logTag, "init VideoAd");
        // Because this flag stays true, each later onCreate calls init again.
        initRequested = true;
        MediationManager.runOnUiThread(new SdkCheckInitTask());
        Logger.error("测试", "myAdView 111111111111111111");
        AppInfoUtils.setResultCallback(new VideoLogCallback());
    }

    /**
     * Replays deferred work in order: init if requested, load if pending, then an immediate show
     * if any video source is already ready.
     */
    public static void onCreate() {
        Log.e("测试", "protocol oncreate 222222222222222222222");
        if (initRequested) {
            init();
        }
        Log.e("测试", "11111111.....");

        if (loadPending) {
            load();
        }
        if (isVideoReady()) {
            Log.e("测试", "protocol oncreate 333333");
            show();
        }
    }


    public static void onResume() {

    }

    public static void onDestroy() {

    }


    public static void onPause() {

    }

    public static void setMuted(boolean val) {
        MobileAds.setAppMuted(val);
    }

    public static void load() {
        // Only the normal branch sets loadPending; the deferred branch leaves it unchanged, so
        // onCreate won't replay that request.
        if (!MediationManager.isDelayVideoLoad) {
            Log.e("测试", "正常加载视频.....");
            loadPending = true;
            Logger.info(logTag, "load wait");
            MediationManager.runOnMainThreadDelayed(new LoadEachTask(), videoLoadTimeout);
        }else {
            MediationManager.runOnMainThreadDelayed(new DelayedVideoLoadTask(), retryDelay);

        }
    }

    private static void loadMyad(List<String> myadPriorityOrder) {
        Logger.info(logTag, "loadMyad wait");

        // The log listener is registered before the delayed load task is scheduled.
        IronSource.setLogListener(new IronSourceLogForwarder());
        MediationManager.runOnMainThreadDelayed(new LoadMyadTask(myadPriorityOrder), videoLoadTimeout);
    }

    private static void onLoadHook() {
    }

    public static void show() {
        Logger.info(logTag, "显示视频广告");
        // An interstitial being ready is enough to post the show task even when no video is ready.
        if (isVideoReady() || InterstitialAd.isInterstitialReady()) {
            Logger.info(logTag, "ShowVideo wait");
            MediationManager.runOnUiThread(new ShowVideoTask());
        } else {
            Logger.info(logTag, "ShowVideo error, no init");
        }
    }


    /**
     * Sends two events in order: onVideoCompleted with no arguments, then onForceFullscreen with
     * the given id.
     */
    public static void onVideoCompleted(String id) {
        Logger.info(logTag, "FullscreenAd.ForcedShow onVideoCompleted ");
        UMMobclickController.trackEvent("FullscreenAd_ForcedShow_onVideoCompleted", null);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoCompleted");
        Cocos2dxHelper.sendCustomEventToCpp("onForceFullscreen", id);
    }


    public static boolean isVideoReady() {
        // The first source to qualify wins, checked in order: AdMob needs both rewarded-video
        // availability and its showing flag, then AppLovin needs both its ready and enabled flags.
        if (AdmobManager.getInstance().isRewardedVideoAvailable() && AdmobManager.getInstance().isAdShowing()) {
            return true;
        } else if (AppLovinAds.getInstance().isRewarded2Ready() && AppLovinAds.getInstance().isRewardEnabled()) {
            return true;
        } else {
            for (AdBase item : MediationManager.adManagers.values()) {
                Logger.debug("isVideoReady", "ad Name " + item.getPlacement() + ".isWeightHas() " + item.isEnabled());
                Logger.debug("isVideoReady", "ad Name " + item.getPlacement() + ".isVideoCanShow " + item.isVideoReady());
                // Returns on the first manager that is both video-ready and enabled; an empty map
                // falls through to false.
                if (item.isVideoReady() && item.isEnabled()){
                    Logger.debug(logTag, "ad Name 视频广告加载完成,可以显示");
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isCustomAdReady() {
        if (customAd != null && customAd.isReady()) {
            Logger.info(logTag, "自定义广告能显示");
            return true;
        }
        return false;
    }


    public static void postShowCheck() {
        // Posts the custom-ad show task without consulting isCustomAdReady.
        MediationManager.runOnUiThread(new ShowCustomAdTask());
    }



    private static class VideoLogCallback implements ResultCallback2 {
        /**
         * Receives messages passed through AppInfoUtils and writes them only to the error log.
         */
        @Override
        public void onResult(String logMessage) {
            Logger.error("测试", "可以调用到么:" + logMessage);

        }
    }

}
