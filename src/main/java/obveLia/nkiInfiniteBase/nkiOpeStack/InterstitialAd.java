package obveLia.nkiInfiniteBase.nkiOpeStack;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;
import game.sdk.util.log.Logger;

/**
 * Interstitial facade. Lifecycle flags let onCreate replay init and load after the activity is
 * recreated.
 */
public class InterstitialAd {
    static String logTag = InterstitialAd.class.getName();
    private static long loadRetryDelay = 1000;

    public static boolean initRequested = false;
    public static boolean loadRequested = false;
    /**
     * Millisecond timestamps from System.currentTimeMillis; 0 means it has not happened yet.
     */
    static long lastShowTime = 0;
    static long lastLoadTime = 0;


    public static void init() {
        initRequested = true;
        MediationManager.runOnUiThread(new FullscreenInitTask());
    }


    public static void onCreate() {
        Logger.info(logTag, "onCreate");
        if (initRequested) {
            init();
        }
        if (loadRequested) {
            load();
        }
        // Shows right away on creation whenever an interstitial is already ready.
        if (isInterstitialReady()) {
            showAd();
        }

    }


    public static void onResume() {
        Logger.info(logTag, "Resume");
    }

    public static void onDestroy() {
        Logger.info(logTag, "Destroy");
        for (AdBase item : MediationManager.adManagers.values()) {
            item.onDestroy();
        }
    }


    public static void onPause() {
        Logger.info(logTag, "Pause");
    }



    public static void load() {
        Logger.info(logTag, "Load check");
        // Loading is always deferred by loadRetryDelay, 1000 ms.
        MediationManager.runOnMainThreadDelayed(new LoadAllTask(), loadRetryDelay);
    }

    private static void onLoadHook() {
    }

    static void recordLoadTime() {
        lastLoadTime = System.currentTimeMillis();
    }



    public static void show(boolean whenComplete) {
        Logger.info(logTag, "Show");
        // When ads are not allowed, the request is only logged and dropped; nothing is queued for
        // later.
        if (MediationManager.isAllowedByTime()) {
            MediationManager.runOnUiThread(new ShowFullscreenTask(whenComplete));
        } else {
            Logger.info(logTag, "Show, but is not AllowAd");
        }
    }

    public static void showAd() {
        // Same as show(false).
        show(false);
    }



    public static void forceShow() {
        Logger.info(logTag, "ForcedShow check");
        MediationManager.runOnUiThread(new EnableTask());
    }


    /**
     * Returns true on the first matching provider; with no adapters and no ready provider, the
     * result is false.
     */
    public static boolean isInterstitialReady() {
        if (AdmobManager.getInstance().isLowInterstitialReady() && AdmobManager.getInstance().isAdShowing()) {
            return true;
        } else if ((AppLovinAds.getInstance().isFullscreenPendingReady()  && AppLovinAds.getInstance().isRewardEnabled())) {
            return true;
        } else {
            for (AdBase item : MediationManager.adManagers.values()) {
                if (item.isFullscreenReady() && item.isEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * The value is passed on unchanged, in seconds.
     */
    public static void setInterval(int intervalSeconds) {
        Logger.info(logTag, "SetInterval = " + intervalSeconds);
        MediationManager.runOnUiThread(new SetIntervalTask(intervalSeconds));
    }
}
