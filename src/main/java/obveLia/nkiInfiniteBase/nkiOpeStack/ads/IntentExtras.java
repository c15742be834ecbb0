/*
 * Drives AdMob mediation for one rewarded video and one interstitial through static state that
 * every caller shares. initialize must run first: it starts the AdMob app once, resolves both ad
 * unit ids and creates each ad object, guarded by a started flag and a MediationManager feature
 * flag. loadVideoAd schedules a delayed loader on the main thread, and loadFullscreenAd sends a
 * request carrying per-network extras. The show methods act only when the matching ready flag is
 * true and the ad object exists, and setup steps are reported to the Cocos2d-x side as custom
 * events.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.tapjoy.TapjoyAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.jirbo.adcolony.AdColonyAdapter;
import com.vungle.mediation.VungleInterstitialAdapter;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxHelper;

public class IntentExtras {

    private static Activity activity = null;
    private static int requestCount;
    private static InterstitialAd interstitialAd = null;
    private static long lastCheckTime = 0;
    private static long minDelayMs = 5000;
    private static long shortDelayMs = 10000;
    private static long timeoutMs = 45000;
    /**
     * loadVideoAd waits this long, 50000 ms, so a video load begins 50 seconds after the call.
     */
    private static long waitDelayMs = 50000;
    private static long retryDelayMs = 15000;
    /**
     * Set only after the SDK call and the instance fetch both succeed, so a failed attempt is
     * retried by the next initialize; fullscreenInitStarted works the same way for the
     * interstitial.
     */
    private static boolean videoInitStarted = false;
    private static boolean fullscreenInitStarted = false;
    private static boolean videoPending = false;
    private static boolean fullscreenPending = false;
    public static String placement = "";
    static String logTag = IntentExtras.class.getName();
    static String mediationName = "IntentExtras";
    
    private static String fullscreenAdUnitId;
    static String videoAdUnitId;
    static int maxRetries = 3;
    static int loadCounter = 0;
    static boolean fullscreenLoaded = false;
    static boolean videoReady = false;
    
    static RewardedVideoAd rewardedVideoAd = null;
    static RewardedVideoAdListener videoAdListener = new AdmobRewardedListener();
    
    /**
     * Attached to the interstitial when initialize creates it, before any load, so all of that
     * ad's AdListener callbacks reach this object.
     */
    private static AdListener fullscreenAdListener = new AdmobInterstitialListener2();

    public static boolean getAdsEnabled() {
        return adsEnabled;
    }

    public static void setAdsEnabled(boolean enabled) {
        adsEnabled = enabled;
    }

    public static void setMaxRetries(int retries) {
        maxRetries = retries;
    }

    public static int getMaxRetries() {
        return maxRetries;
    }

    public static int getLoadCounter() {
        return loadCounter;
    }

    public static void setLoadCounter(int counter) {
        loadCounter = counter;
    }

    public static boolean getFullscreenLoaded() {
        return fullscreenLoaded;
    }

    public static void setFullscreenLoaded(boolean loaded) {
        fullscreenLoaded = loaded;
    }

    public static boolean getVideoReady() {
        return videoReady;
    }

    public static void setVideoReady(boolean ready) {
        videoReady = ready;
    }

    public static void onMuteChanged(boolean muted) {
    }

    private static boolean adsEnabled = false;

    /**
     * Repeated calls start the AdMob app once and build each ad at most once after a success. The
     * video and fullscreen parts run independently, so a missing video id does not stop
     * interstitial setup.
     */
    public static void initialize(Activity activity) {
        IntentExtras.activity = activity;
        // The shared admobInitialized flag is set before the call, so the app-level start is not
        // retried even if it throws; it uses MediationManager.activity rather than the argument.
        if (!TextUtils.isEmpty(MediationManager.admobAppId) && !MediationManager.admobInitialized) {
            MediationManager.admobInitialized = true;
            MobileAds.initialize(MediationManager.activity, MediationManager.admobAppId);
            Logger.info(logTag, "初始化admob app 成功");
        }

        // The online config value takes priority; the packaged app info value is used only when
        // that is empty.
        videoAdUnitId = UMMobclickController.getOnlineConfigValue("admob_mediation_video");
        if(true == TextUtils.isEmpty(videoAdUnitId)) {
            videoAdUnitId = AppInfoUtils.getInfoByKey("admob_mediation_video");
        }
        if (!TextUtils.isEmpty(videoAdUnitId)) {
            Logger.log(logTag, "初始化++" + activity + "++ sAdmobMediationVideoId:" + videoAdUnitId);

            boolean enablesAdmobMediationVideoId = MediationManager.isFlagEnabled("sAdmobMediationVideoId", "sAdmobMediationVideoId");

            Logger.info(logTag, "enablesAdmobMediationVideoId : " + enablesAdmobMediationVideoId);
            // 视频已初始化时跳过视频初始化，继续初始化全屏广告
            if (!videoInitStarted && enablesAdmobMediationVideoId) {
                Logger.debug(logTag, "admob_mediationvideo是不是null false");
                try {

                    MobileAds.initialize(activity, videoAdUnitId);

                    // The rewarded instance comes from the passed activity and is kept statically
                    // for showVideoAd and destroyVideoAd.
                    rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
                    Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", mediationName);
                    videoInitStarted = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", mediationName);

                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", mediationName);
            }
        }

        // No online lookup here, and app info is read only while the field is empty, so the first
        // non-empty id found persists across later calls.
        if(true == TextUtils.isEmpty(fullscreenAdUnitId)) {
            fullscreenAdUnitId = AppInfoUtils.getInfoByKey("admob_mediation_fullscreen");
        }
        if (!TextUtils.isEmpty(fullscreenAdUnitId)) {
            Logger.log(logTag, "初始化++" + activity + "++ sAdmobMediationFullscreenId:" + fullscreenAdUnitId);

            boolean enableFullscreenAdmobMediation = MediationManager.isFlagEnabled("sAdmobMediationFullscreenId", "sAdmobMediationFullscreenId");

            Logger.info(logTag, "enableenableFullscreenAdmobMediation : " + enableFullscreenAdmobMediation);
            if (!fullscreenInitStarted ) {
                if (enableFullscreenAdmobMediation) {
                    Logger.debug(logTag, "admobmediation_mediation是不是null false");
                    try {
                        Logger.info(logTag, "startAdmob");
                        // AdColony 适配器设置
                        com.jirbo.adcolony.AdColonyBundleBuilder.VddIrmSTV("1");
                        com.jirbo.adcolony.AdColonyBundleBuilder.VddIrmSTV(true);

                        // Built on the application context of MediationManager.activity, not the
                        // passed activity.
                        interstitialAd = new InterstitialAd(MediationManager.activity.getApplicationContext());
                        interstitialAd.setAdUnitId(fullscreenAdUnitId);
                        Logger.log("platform", fullscreenAdUnitId);
                        interstitialAd.setAdListener(fullscreenAdListener);
                        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", mediationName);
                        fullscreenInitStarted = true;

                    } catch (Exception e) {
                        e.printStackTrace();

                        Logger.log("测试", e.getMessage());
                    }
                    Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", mediationName);
                }

            }
        }


    }

    /**
     * Only releases the SDK object: the reference and videoInitStarted stay set, so initialize
     * will not build a new instance and showVideoAd still sees a non-null object.
     */
    public static void destroyVideoAd() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
    }

    /**
     * Clears videoReady at once, so showVideoAd does nothing until setVideoReady(true) runs, then
     * posts AdmobVideoLoader to the main thread after waitDelayMs.
     */
    public static void loadVideoAd() {
        Logger.info(logTag, "loadAdmob wait");
        videoReady = false;
        // 延迟加载视频广告
        MediationManager.runOnMainThreadDelayed(new AdmobVideoLoader(), waitDelayMs);
    }
    
    /**
     * Does nothing when initialize has not created the interstitial. If the SDK already holds a
     * loaded ad, the flag is set with no new request; otherwise a request is sent and
     * fullscreenLoaded stays false until setFullscreenLoaded changes it.
     */
    public static void loadFullscreenAd() {
        fullscreenLoaded = false;
        Logger.info(logTag, "loadAdmob check");
        if(interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                fullscreenLoaded = true;
            } else {
                Logger.info(logTag, "loadAdmob: ");
                try {
                    // AdColony 适配器设置
                    com.jirbo.adcolony.AdColonyBundleBuilder.h7Hwi(true);
                    com.jirbo.adcolony.AdColonyBundleBuilder.KRJ_8y1xBxT_E7Oe(true);

                    // Vungle receives a one-element placement array read from app info.
                    String[] placementId = {AppInfoUtils.getInfoByKey("Vungle_mediation_fullscreenid")};
                    Bundle extras = new com.vungle.mediation.VungleExtrasBuilder(placementId).build();
                    // 全局控制静音开关
                    Bundle audioBundle = new AppLovinExtras.Builder()
                            .setMuteAudio(true).build();
                    Bundle fbBundle = new FacebookAdapter.FacebookExtrasBundleBuilder()
                            .setNativeAdChoicesIconExpandable(false)
                            .build();
                    // 使用调试用例
                    Bundle tapjoyBundle = new TapjoyAdapter.TapjoyExtrasBundleBuilder()
                            .setDebug(true)
                            .build();
                    // Each adapter class is paired with its own extras bundle; AppLovin audio is
                    // muted and Tapjoy runs with debug on.
                    AdRequest request = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdColonyAdapter.class, com.jirbo.adcolony.AdColonyBundleBuilder.build())
                            .addNetworkExtrasBundle( ApplovinAdapter.class, audioBundle )
                            .addNetworkExtrasBundle( TapjoyAdapter.class, tapjoyBundle )
                            .addNetworkExtrasBundle( VungleInterstitialAdapter.class, extras )
                            .addNetworkExtrasBundle( FacebookAdapter.class, fbBundle )
                            . build ();


                    interstitialAd.loadAd(request);
                }catch (Exception e){
                    e.printStackTrace();
                    Logger.log(logTag, e.getMessage());
                }
            }
        }

    }


    
    /**
     * Shows nothing, with no event or error, unless videoReady is true and the instance exists.
     */
    public static void showVideoAd() {
        Logger.info(logTag, "showAdmobMediationVideo ");
        if (videoReady && rewardedVideoAd != null) {
            rewardedVideoAd.show();
        }
    }

    /**
     * Same rule as showVideoAd, gated on fullscreenLoaded; the flag stays true after showing until
     * loadFullscreenAd or setFullscreenLoaded resets it.
     */
    public static void showFullscreenAd() {
        Logger.info(logTag, "showAdmobMediationFullscreen ");
        if (fullscreenLoaded && interstitialAd != null) {
            interstitialAd.show();
        }


    }
    
}
