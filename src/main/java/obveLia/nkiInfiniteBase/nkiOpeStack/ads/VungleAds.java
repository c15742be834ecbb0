/*
 * Adapts the Vungle SDK to the AdBase mediation contract as a lazily created singleton that serves
 * a fullscreen placement and a video placement; its banner and lifecycle methods are left empty.
 * init resolves the app id from online config, falling back to bundled app info, and starts the
 * SDK once when the id is set and the remote flag allows it, passing a VungleInitCallback.
 * Readiness needs both Vungle.canPlayAd for a placement id read from app info and the matching
 * fullscreenReady or videoReady field; the show methods re-check readiness before calling playAd.
 * load and loadVideo post task objects on the main thread after a delay.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.LoadAdCallback;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import app.platform.common.AppInfoUtils;

public class VungleAds extends AdBase {
    public static String appId = "";

    String TAG = VungleAds.class.getName();
    String networkName = "Vungle";

    boolean fullscreenReady = false;
    boolean videoReady = false;

    /**
     * Set before any lookup, so a missing app id or a disabled flag on the first call is never
     * retried; later calls only refresh activity.
     */
    boolean initialized = false;
    private int pendingCount;
    long retryDelayMs = 5000;

    final LoadAdCallback adCallback = new VungleLoadListener(this);

    /**
     * Shared by fullscreen and video playback, so both ad types report through the same
     * VungleAdListener.
     */
    private final PlayAdCallback interstitialCallback = new VungleAdListener(this);


    private VungleAds() {
    }

    public static void setLoggingEnabled(boolean enable) {
    }

    public static VungleAds getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public String getPlacement() {
        return networkName;
    }

    @Override
    public void hideBannerAd() {

    }

    @Override
    public void init(final Activity activity) {
        // Stored on every call, even after the first, so the inherited activity field follows the
        // latest caller.
        this.activity = activity;
        if (!initialized) {
            initialized = true;

            // The online config value wins; the bundled value under the same key is used only when
            // the online one is empty.
            appId = UMMobclickController.getOnlineConfigValue("Vungle_app_id");
            if(true == TextUtils.isEmpty(appId)){
                appId = AppInfoUtils.getInfoByKey("Vungle_app_id");
            }
            if (!TextUtils.isEmpty(appId)) {
                Logger.error(TAG, "初始化++" + activity + "++ sVungleId:" + appId);

                boolean enable = MediationManager.isFlagEnabled("Vungle_app_id", "Vungle_app_id");
                Logger.debug(TAG, "enableVungle : " + enable);
                if (enable) {
                    // Skips init when the SDK is already initialized.
                    if (!com.vungle.warren.Vungle.isInitialized()) {

                        try {
                            UMMobclickController.trackEvent("A_Vungle_SdkInit_Start", null );
                            // The SDK gets the application context, while the activity itself goes
                            // to VungleInitCallback together with this instance.
                            com.vungle.warren.Vungle.init(appId, activity.getApplicationContext(), new obveLia.nkiInfiniteBase.nkiOpeStack.ads.VungleInitCallback(this, activity));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initVideo(Activity activity) {
        init(activity);
    }

    @Override
    public void initBanner(Activity activity) {
        init(activity);
    }

    @Override
    public boolean isBannerReady() {
        return false;
    }

    @Override
    public boolean isFullscreenReady() {
        // The placement id is read from app info on each call, and both conditions must hold; for
        // example, canPlayAd true with fullscreenReady false still returns false.
        String placementId = AppInfoUtils.getInfoByKey("Vungle_fullscreen_placementID_id");
        boolean canShow = com.vungle.warren.Vungle.canPlayAd(placementId);
        boolean ret = false;

        if (canShow && fullscreenReady) {
            ret = true;
            Logger.debug(TAG, "Vugle fullscreen");
        } else {
            Logger.debug(TAG, "no Vugle fullscreen");
        }
        return ret;
    }

    @Override
    public boolean isVideoReady() {
        String placementId = AppInfoUtils.getInfoByKey("Vungle_placementID_id");
        boolean canShow = com.vungle.warren.Vungle.canPlayAd(placementId);
        boolean ret = false;
        if (canShow&&videoReady) {
            ret = true;
            Logger.debug(TAG, "Vungle isVideoCanShow");
        } else {
            Logger.debug(TAG, "no Vungle video");
        }
        return ret;
    }

    @Override
    public void loadBanner() {
    }

    @Override
    public void loadVideo() {
        super.loadVideo();
        Logger.debug(TAG, "loadVideo");
        // Video loading happens later in VungleLoadVideoTask after the inherited expireTime delay.
        MediationManager.runOnMainThreadDelayed(new VungleLoadVideoTask(this), expireTime);
    }

    @Override
    public void showBanner(RelativeLayout root, RelativeLayout.LayoutParams params) {

    }

    @Override
    public void addBanner(RelativeLayout root, RelativeLayout.LayoutParams params) {

    }

 
    @Override
    public void load() {
        super.load();
        Logger.debug(TAG, "loadVungleFullscreen wait");
        // Fullscreen loading is deferred to VungleLoadTask after requestTimeout.
        MediationManager.runOnMainThreadDelayed(new VungleLoadTask(this), requestTimeout);
    }

 
    @Override
    public void showFullscreen() {
        // Plays only when isFullscreenReady passes; the placement id is read again at play time.
        if (isFullscreenReady()) {
            String placementId = AppInfoUtils.getInfoByKey("Vungle_fullscreen_placementID_id");
            com.vungle.warren.Vungle.playAd(placementId, null, interstitialCallback);
        }else{
            Logger.error(networkName, "插屏不可播放");
        }

    }

    @Override
    public void showVideo() {
        if (isVideoReady()) {
            String placementId = AppInfoUtils.getInfoByKey("Vungle_placementID_id");
            com.vungle.warren.Vungle.playAd(placementId, null, interstitialCallback);
        }else{
            Logger.error(networkName, "视频不可播放");
        }
    }

    @Override
    public void showBannerAd() {
        // Calls AdBase's loadBanner directly, bypassing the empty override in this class.
        super.loadBanner();
    }

    @Override
    public Object getAdObject() {
        return null;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    private static class InstanceHolder {
        private final static VungleAds instance = new VungleAds();
    }
}
