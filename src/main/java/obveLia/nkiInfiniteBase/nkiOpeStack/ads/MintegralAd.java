/*
 * A singleton adapter that plugs the Mintegral SDK into the shared AdBase contract for rewarded
 * video and interstitial video; banner and lifecycle hooks are empty. init must run first. It
 * stores the activity and needs the Mintegral app id and key from MediationManager. Only when the
 * remote flag is on and loaded is false does it start the SDK and build one handler for each
 * configured unit id, each wired to a listener that holds this instance. Loads are deferred onto
 * the main thread through MediationManager, and readiness also depends on the showing and
 * videoReady fields, which are only read in this file.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

import java.util.Map;

import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

public class MintegralAd extends AdBase {

    private MintegralAd() {
    }


    String tag = MintegralAd.class.getName();
    /**
     * Returned by getPlacement and sent with every native event, so native code tells networks
     * apart by this string.
     */
    String networkName = "Mintegral";
    /**
     * Each handler stays null until init finds a non-empty unit id for it, so every use checks for
     * null first.
     */
    MTGRewardVideoHandler rewardHandler;
    MTGInterstitialVideoHandler interstitialHandler;

    @Override
    public void initVideo(Activity context) {
        // Video setup is the same SDK init, and the loaded guard inside init makes repeat calls
        // harmless.
        init(context);
    }

    @Override
    public void initBanner(Activity activity) {

    }

    /**
     * isFullscreenReady returns this flag, and showFullscreen requires it; nothing in this file
     * sets it.
     */
    boolean showing = false;
    boolean videoReady = false;

    // Lazily created singleton instance
    private static class SingletonHolder {
        /**
         * The JVM initializes the holder class once, on the first getInstance call, so the
         * instance is created lazily and only once.
         */
        private static final MintegralAd INSTANCE = new MintegralAd();
    }

    public static MintegralAd getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each listener is created with this instance and attached to its handler only when init
     * creates that handler.
     */
    private InterstitialVideoListener interstitialListener = new MintegralFullscreenListener(this);

    private RewardVideoListener rewardListener = new MintegralRewardListener(this);

    @Override
    public void onResume() {

    }

    @Override
    public String getPlacement() {
        return this.networkName;
    }

    @Override
    public void showBanner(RelativeLayout relativeLayout, RelativeLayout.LayoutParams layoutParams) {

    }

    @Override
    public void addBanner(RelativeLayout relativeLayout, RelativeLayout.LayoutParams layoutParams) {

    }

    @Override
    public boolean isBannerReady() {
        return false;
    }

    @Override
    public boolean isFullscreenReady() {
        // Interstitial readiness comes from the flag alone; the handler is not asked whether it is
        // ready.
        return showing;
    }

    @Override
    public Object getAdObject() {
        return null;
    }

    @Override
    public void onStart() {

    }



    @Override
    public void showFullscreen() {
        Logger.debug(tag, "showMintegralFullscreen ");
        // Both the flag and a created handler are required; otherwise the call only logs.
        if (showing) {

            if (interstitialHandler != null) {
                interstitialHandler.show();
            }

        }
    }

    @Override
    public void showBannerAd() {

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

    }

    @Override
    public boolean isVideoReady() {
        // All three conditions must hold: a handler exists, the SDK reports it ready, and
        // videoReady is set.
        if (rewardHandler != null && rewardHandler.isReady() && videoReady) {
            return true;
        }
        return false;
    }

    @Override
    public void hideBannerAd() {

    }

    @Override
    public void init(Activity context) {
        activity = context;
        // A missing id or key stops init after the activity is stored but before any native event
        // is sent or loaded changes.
        if (TextUtils.isEmpty(MediationManager.mintegralAppId) ||
                TextUtils.isEmpty(MediationManager.mintegralAppKey)) {
            return;
        }
        boolean enalbleMintegral = MediationManager.isFlagEnabled("enalble_mintegral_app_id", "enalble_mintegral_app_id");
        Logger.debug(tag, "enableMintegral : " + enalbleMintegral);
        // loaded is set only inside the enabled branch, so while the flag is off every init call
        // sends onAdSdkInitStart again.
        if (!loaded) {
            Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", networkName);

            if (enalbleMintegral) {
                MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
                Map<String, String> preferValues = sdk.getMTGConfigurationMap(MediationManager.mintegralAppId, MediationManager.mintegralAppKey);
                sdk.init(preferValues, activity);

                Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", networkName);
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", networkName);

                // loaded is set before the handlers are built, so an empty unit id still counts as
                // initialized and leaves only that handler null.
                loaded = true;
                if (!TextUtils.isEmpty(MediationManager.mintegralVideoId)) {
                    rewardHandler = new MTGRewardVideoHandler(activity, MediationManager.mintegralVideoId);
                    rewardHandler.setRewardVideoListener(rewardListener);
                }

                if (!TextUtils.isEmpty(MediationManager.mintegralFullscreenId)) {
                    interstitialHandler = new MTGInterstitialVideoHandler(activity, MediationManager.mintegralFullscreenId);
                    interstitialHandler.setInterstitialVideoListener(interstitialListener);
                }
            }


        }
    }

    @Override
    public void load() {
        super.load();
        // The fullscreen load task is scheduled after requestTimeout even if init never succeeded.
        MediationManager.runOnMainThreadDelayed(new MintegralFullscreenLoadTask(this), requestTimeout);
    }

    @Override
    public void loadVideo() {
        super.loadVideo();
        if (loaded) {
            // The video load task runs only after a successful init, delayed by expireTime.
            MediationManager.runOnMainThreadDelayed(new RewardVideoLoader(this), expireTime);
        }
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
    }

    @Override
    public void showVideo() {
        Logger.debug(tag, "showMintegralVideo ");
        // Unlike isVideoReady, this does not check videoReady, so the handler's own readiness is
        // enough to show.
        if (rewardHandler != null && rewardHandler.isReady()) {
            rewardHandler.show("1");
        }
    }

}
