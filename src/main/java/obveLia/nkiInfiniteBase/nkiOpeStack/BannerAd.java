/*
 * Static banner controller that holds shared request flags and layout objects and hands each
 * action to MediationManager, which runs it on the UI thread or, for loading, on the main thread
 * after a delay. The lifecycle hooks replay requests deferred through the public flags: onCreate
 * runs init when initPending is set, always hides, then loads when loadPending is set.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import android.widget.RelativeLayout;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.MoPubAdManager;
import game.sdk.util.log.Logger;

public class BannerAd {
    static String logTag = BannerAd.class.getName();
    static final String bannerTag = "BannerAd";
    static RelativeLayout bannerContainer;
    static RelativeLayout.LayoutParams bannerParams;
    /**
     * Delay in milliseconds before the load task runs: 1000 means one second after load is called.
     */
    private static long reloadDelay = 1000;


    public static boolean bannerInitRequested = false;
    public static boolean bannerShowRequested = false;
    public static boolean initPending = false;
    public static boolean loadPending = false;
    static boolean bannerEnabled = true;

    public static void init() {
        Logger.debug(logTag, "测试调用banner的初始化");
        MediationManager.runOnUiThread(new AdLayoutTask());
        hide();
    }

    /**
     * Asks MoPubAdManager for a banner only while it holds no ad object, passing the shared static
     * container and layout params as they currently stand.
     */
    public static void ensureBannerShown() {
        if (MoPubAdManager.getInstance().getAdObject() == null) {
            MoPubAdManager.getInstance().showBanner(bannerContainer, bannerParams);
        }
    }

    public static void onCreate() {
        if (initPending) {
            init();
        }
        hide();
        if (loadPending) {
            load();
        }
        if (bannerShowRequested) {
        }
    }


    public static void onResume() {
        MediationManager.runOnUiThread(new NoopTask());
    }

    public static void onDestroy() {
        MediationManager.runOnUiThread(new FinishLoadTask());
    }


    public static void onPause() {
        MediationManager.runOnUiThread(new NoOpTask());
    }


    public static void load() {
        // Set before scheduling and never cleared here, so every later onCreate calls load again.
        loadPending = true;
        MediationManager.runOnMainThreadDelayed(new StopAdsTask(), reloadDelay);
    }

    public static void show() {
        MediationManager.runOnUiThread(new BannerShowTask());
    }

    public static void hide() {
        MediationManager.runOnUiThread(new HideBannerTask());
    }

    public static void showBanner() {
        MediationManager.runOnUiThread(new HideBannerNoFacebookTask());
    }

    public static void setPosition(int alignment, int offsetX, boolean fullWidth) {
        // The arguments are captured in the task so the layout change happens on the UI thread
        // rather than on the caller's thread.
        MediationManager.runOnUiThread(new SetPositionTask(alignment, offsetX, fullWidth));
    }
}
