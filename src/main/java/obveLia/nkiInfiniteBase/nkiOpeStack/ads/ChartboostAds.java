/*
 * Adapts the Chartboost SDK to the AdBase mediation contract as a lazily created singleton that
 * serves only an interstitial at location "Default" and a rewarded video at location "Game Over";
 * its banner methods do nothing. onCreate is the gate: it starts the SDK when the remote flag and
 * both credentials are present and sets the inherited loaded field, which init and every lifecycle
 * forwarder check before touching the SDK, so it must run first. load and loadVideo hand the real
 * work to task objects posted on the main thread after a delay, and the readiness checks also
 * require an available network.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;

import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;
import game.sdk.util.log.Logger;

import org.cocos2dx.lib.Cocos2dxHelper;

public class ChartboostAds extends AdBase {
    String tag = ChartboostAds.class.getName();
    String networkName = "Chartboost";

    boolean sdkStarted = false;
    boolean adLoaded = false;


    /**
     * Built once with this instance as owner and given to the SDK in onCreate, so SDK events reach
     * this singleton.
     */
    private ChartboostDelegate delegate = new ChartboostListener(this);

    private ChartboostAds() {
    }

    /**
     * The holder class is initialized on the first call, which gives a single instance without
     * locking; JVM class initialization makes this thread-safe.
     */
    public static ChartboostAds getInstance() {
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
    public void init(Activity activity) {
        // Returns unless onCreate has started the SDK (loaded) and clicked is still false; setting
        // clicked next makes repeated calls do nothing while it stays true.
        if (!this.loaded || this.clicked) {
            return;
        }
        this.clicked = true;

        Logger.debug(tag, "chartboots : init ");
        // Reports the start of SDK, fullscreen and video initialization to the native side, each
        // tagged with "Chartboost".
        Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", networkName);
        Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", networkName);
        Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", networkName);
    }

    @Override
    public void initVideo(Activity activity) {
        init(activity);
    }

    @Override
    public void initBanner(Activity activity) {

    }

    @Override
    public boolean isBannerReady() {
        return false;
    }

    @Override
    public boolean isFullscreenReady() {
        // hasInterstitial is queried twice, once for the log and once for the result, so the two
        // can differ if the cache changes in between.
        Logger.debug(tag, "isFullscreenCanShow " + Chartboost.hasInterstitial("Default"));
        boolean isConnected = isNetworkAvailable(MediationManager.activity);
        // Both a cached interstitial and an available network are needed; a null
        // MediationManager.activity makes the network check return false.
        return Chartboost.hasInterstitial("Default") && isConnected;
    }

    @Override
    public boolean isVideoReady() {
        Logger.debug(tag, "isVideoCanShow " + Chartboost.hasRewardedVideo("Game Over"));
        boolean isConnected = isNetworkAvailable(MediationManager.activity);
        return Chartboost.hasRewardedVideo("Game Over") && isConnected;
    }

    @Override
    public void loadVideo() {
        super.loadVideo();
        Logger.debug(tag, "loadChartboots wait");
        // Caching runs later in ChartboostCacheTask after the inherited expireTime delay, not
        // inside this call.
        MediationManager.runOnMainThreadDelayed(new ChartboostCacheTask(this), expireTime);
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
        // Same deferral as loadVideo, but with requestTimeout as the delay and ChartboostLoadTask
        // as the work.
        MediationManager.runOnMainThreadDelayed(new ChartboostLoadTask(this), requestTimeout);
    }

 
    @Override
    public void showFullscreen() {
        // Shows nothing when no interstitial is cached; unlike isFullscreenReady, this does not
        // check the network state.
        if (Chartboost.hasInterstitial("Default")) {
            Logger.debug(tag, "showFullscreen is yes");
            Chartboost.showInterstitial("Default");
        } else {
            Logger.debug(tag, "showFullscreen is no");
        }
    }
    @Override
    public void showVideo() {
        if (Chartboost.hasRewardedVideo("Game Over")) {
            Logger.debug(tag, "showVideo is yes");
            Chartboost.showRewardedVideo("Game Over");
        } else {
            Logger.debug(tag, "showVideo is no");
        }
    }


    @Override
    public void showBannerAd() {

    }

    @Override
    public Object getAdObject() {
        return null;
    }

    // Forwards the activity's onStart to the SDK
    @Override
    public void onStart() {
        try {
            if (this.loaded) {
                Chartboost.onStart(MediationManager.activity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Logger.error(this.tag, exception.getMessage());
        }
    }

    // Activity onCreate: starts the SDK once when it is enabled and credentials are set
    @Override
    public void onCreate() {
        Logger.debug(this.tag, "onCreate");
        try {
            if (this.loaded) {
                return;
            }
            boolean z = MediationManager.isFlagEnabled("enable_chartboost_fullscreen_ad", "enable_chartboost_fullscreen_ad");

            Logger.debug(tag, "enable_chartboost_fullscreen_ad : " + z);
            // All three must hold: the flag is enabled, the app id is non-empty and the signature
            // is non-empty; otherwise loaded stays false and a later onCreate tries again.
            if (true == z && !TextUtils.isEmpty(MediationManager.chartboostAppId)
                    && !TextUtils.isEmpty(MediationManager.chartboostAppSignature)) {
                try {
                    // loaded is set before the SDK calls, so it stays true if any of them throws,
                    // and later onCreate calls return at the top.
                    this.loaded = true;
                    Chartboost.startWithAppId(MediationManager.activity, MediationManager.chartboostAppId, MediationManager.chartboostAppSignature);
                    // With the SDK's own activity callbacks turned off, the onStart, onPause,
                    // onResume, onStop and onDestroy forwarders in this class relay the lifecycle
                    // to the SDK.
                    Chartboost.setActivityCallbacks(false);
                    Chartboost.setLoggingLevel(CBLogging.Level.ALL);
                    Chartboost.setDelegate(this.delegate);
                    Chartboost.onCreate(MediationManager.activity);
                    Chartboost.setActivityAttrs(MediationManager.activity);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Logger.error(this.tag, exception.getMessage());
                }
                return;
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            Logger.error(this.tag, exception.getMessage());
        }
    }

 
    @Override
    public void onPause() {
        Logger.debug(this.tag, "onPause");
        try {
            if (this.loaded) {
                Chartboost.onPause(MediationManager.activity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Logger.error(this.tag, exception.getMessage());
        }
    }

 
    @Override
    public void onStop() {
        Logger.debug(this.tag, "onStop");
        try {
            if (this.loaded) {
                Chartboost.onStop(MediationManager.activity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Logger.error(this.tag, exception.getMessage());
        }
    }

 
    @Override
    public void onResume() {
        Logger.debug(this.tag, "onResume");
        try {
            if (this.loaded) {
                Chartboost.onResume(MediationManager.activity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Logger.error(this.tag, exception.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        Logger.debug(this.tag, "onDestroy");
        try {
            if (this.loaded) {
                Chartboost.onDestroy(MediationManager.activity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Logger.error(this.tag, exception.getMessage());
        }
    }

 
    /**
     * Returns false for a null context, for no active network, or for any exception while querying
     * ConnectivityManager; otherwise it returns NetworkInfo.isAvailable.
     */
    public boolean isNetworkAvailable(Context context) {
        if (context != null) {
            try {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    return networkInfo.isAvailable();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                Logger.error(this.tag, exception.getMessage());
            }
        }
        return false;
    }

    private static class InstanceHolder {
        private final static ChartboostAds instance = new ChartboostAds();
    }
}
