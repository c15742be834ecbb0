/*
 * Wraps the Google Mobile Ads SDK for the game as one shared instance that handles a primary and a
 * lower-weight "Admob_Low" unit for interstitial, banner and rewarded video ads. The init methods
 * read flags, app ids, unit ids and request objects from MediationManager's static fields, and
 * create SDK objects only when the flag is on and the id is not empty. Load methods clear a
 * per-format flag before each request, the ready checks combine a non-null ad object with that
 * flag, and the show methods clear the flag again. Listener and task objects get this manager as a
 * constructor argument. Progress is reported to the native side through
 * Cocos2dxHelper.sendCustomEventToCpp, and the usual call order is init, then load, then show,
 * with onDestroy releasing the ads.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiOpeStack.BannerAd;
import obveLia.nkiInfiniteBase.nkiOpeStack.MediationManager;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AdmobManager extends AdBase {
    /**
     * Log tag built from the class name. It is used for most debug and error output here.
     */
    String tag3 = AdmobManager.class.getName();
    /**
     * Only read and written through isAdShowing and setAdShowing. Nothing in this class changes
     * it.
     */
    private boolean adShowing;//是不是展示了

    /**
     * Returned as the placement and sent as the event tag for the primary units. The lower-weight
     * units use the literal "Admob_Low" instead.
     */
    String platformName = "Admob";
    private AdView bannerAd;//广告容器
    private InterstitialAd lowInterstitialAd;
    /**
     * Public and cleared by loadBanner. Nothing in this class sets it to true, so other code must
     * do that before isBannerReady can report true.
     */
    public boolean bannerLoaded = false;
    AdView banner2Ad;
    public boolean banner2Loaded = false;


    public int getAdState() {
        return adState;
    }

    public void setAdState(int adState) {
        this.adState = adState;
    }

    /**
     * Plain state holder behind getAdState and setAdState. No range is enforced.
     */
    int adState = 0;
    /**
     * Stored and returned unchanged. Nothing in this class increments or resets it.
     */
    int bannerRetryCount = 0;

    public int getBannerRetryCount() {
        return bannerRetryCount;
    }

    public void setBannerRetryCount(int bannerRetryCount) {
        this.bannerRetryCount = bannerRetryCount;
    }

    public boolean isAdShowing() {
        return adShowing;
    }

    public void setAdShowing(boolean adShowing) {
        this.adShowing = adShowing;
    }


    /**
     * Holder-class idiom: the JVM creates INSTANCE once, thread-safely, on the first getInstance
     * call.
     */
    private static class InstanceHolder {
        private static final AdmobManager INSTANCE = new AdmobManager();
    }

    public static AdmobManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to get a manager.
     */
    private AdmobManager() {

    }


    @Override

    public String getPlacement() {
        return platformName;
    }

    @Override
    public void init(Activity activity) {
        boolean enabled = MediationManager.isFlagEnabled("enable_admob_interstitial_ad", "enable_admob_interstitial_ad");
        Logger.d(tag3, "enable_admob_interstitial_ad : " + enabled);
        // Nothing is set up unless the flag is on, the shared admobRequest exists and no primary
        // interstitial has been built yet. If the primary key is empty, interstitialAd stays null,
        // so a later init call passes this guard again and rebuilds the low-weight interstitial.
        if (enabled && MediationManager.admobRequest != null && interstitialAd == null) {
            // An empty primary key skips only this block. The low-weight block below can still
            // run.
            if (!TextUtils.isEmpty(MediationManager.admobAppKey)) {
                // Exceptions from the primary setup are caught and logged, so the low-weight block
                // still runs afterwards.
                try {
                    Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", platformName);
                    Logger.d(tag3, " sAdmobAppKey:" + MediationManager.admobAppKey);
                    Logger.d(tag3, "startAdmob");
                    // admobInitialized is shared with initVideo and set before the call, so MobileAds
                    // is initialised at most once for admobAppId, whichever method runs first.
                    if (!TextUtils.isEmpty(MediationManager.admobAppId) && !MediationManager.admobInitialized) {
                        MediationManager.admobInitialized = true;
                        MobileAds.initialize(MediationManager.activity, MediationManager.admobAppId);
                        Logger.d(tag3, "初始化admob app 成功");
                    }
                    clicked = true;
                    //创建广告对象
                    interstitialAd = new InterstitialAd(MediationManager.activity.getApplicationContext());
                    //设置广告id
                    interstitialAd.setAdUnitId(MediationManager.admobAppKey);
                    Logger.e("platform", MediationManager.admobAppKey);
                    interstitialAd.setAdListener(interstitialListener);
                    Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", platformName);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("测试", e.getMessage());
                }
            }
            // 低权重广告
            if (!TextUtils.isEmpty(MediationManager.admobLowAppKey)) {
                //创建广告对象
                lowInterstitialAd = new InterstitialAd(MediationManager.activity.getApplicationContext());

                //设置广告id
                lowInterstitialAd.setAdUnitId(MediationManager.admobLowAppKey);
                Logger.e("platform", MediationManager.admobLowAppKey);
                lowInterstitialAd.setAdListener(lowInterstitialListener);
                Cocos2dxHelper.sendCustomEventToCpp("onAdSdkInitStart", "Admob_Low");
                Cocos2dxHelper.sendCustomEventToCpp("onFullscreenAdInitStart", "Admob_Low");
            }
        }

    }

    @Override
    public void initVideo(Activity activity) {
        boolean enabled = MediationManager.isFlagEnabled("enable_Admob_video_ad", "enable_Admob_video_ad");
        Logger.d(tag3, "enable_Admob_video_ad : " + enabled);
        // When the flag is off, neither rewarded unit is set up and only an error line is logged.
        if (enabled) {
            Logger.i(tag3, "admob_video_start");
            // Each rewarded block has its own unit id check and its own try, so a failure in the
            // first still lets the second run.
            if (!TextUtils.isEmpty(MediationManager.admobVideoUnitId)) {
                Logger.i(tag3, "admob_video是不是null false");
                try {
                    if (!TextUtils.isEmpty(MediationManager.admobAppId) && !MediationManager.admobInitialized) {
                        MediationManager.admobInitialized = true;
                        MobileAds.initialize(MediationManager.activity, MediationManager.admobAppId);
                        Logger.d(tag3, "初始化admob app 成功");
                    }
                    showing = true;
                    // Use an activity context to get the rewarded video instance.
                    MobileAds.initialize(activity, MediationManager.admobAppId);
                    // Uses the activity passed to this method, not MediationManager.activity.
                    rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
                    Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", platformName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(MediationManager.admobLowVideoUnitId)) {
                Logger.i(tag3, "admob_video2是不是null false");
                try {
                    // The second app id has its own guard flag, admobInitialized2, kept apart from
                    // the primary one.
                    if (!TextUtils.isEmpty(MediationManager.admobAppId2) && !MediationManager.admobInitialized2) {
                        MediationManager.admobInitialized2 = true;
                        MobileAds.initialize(MediationManager.activity, MediationManager.admobAppId2);
                        Logger.d(tag3, "初始化admob2 app 成功");
                    }
                    // Use an activity context to get the rewarded video instance.
                    MobileAds.initialize(activity, MediationManager.admobAppId2);
                    rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
                    Cocos2dxHelper.sendCustomEventToCpp("onVideoAdInitStart", "Admob_Low");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            Logger.e(tag3, "not start ApplovinVideo");
        }

    }

    /**
     * 初始化
     */

    @Override
    public void initBanner(Activity activity) {
        boolean enabled = MediationManager.isFlagEnabled("enable_admob_banner_ad", "enable_admob_banner_ad");
        Logger.d(BannerAd.class.getName(), "enable_ad mob_ban ner_ad : " + enabled);

        // With the flag off, no banner view is created and the later load, show and hide calls do
        // nothing to a banner.
        if (enabled) {
            // Each banner is built once, only when a banner request and its unit id exist. A
            // second initBanner leaves an existing AdView untouched.
            if (MediationManager.admobBannerRequest != null && bannerAd == null && !TextUtils.isEmpty(MediationManager.admobAppKeyBanner)) {
                //创建广告容器
                bannerAd = new AdView(MediationManager.activity);
                //设置广告id
                bannerAd.setAdUnitId(MediationManager.admobAppKeyBanner);
                Logger.e("Platform", "sAdmobBannerAppKey：" + MediationManager.admobAppKeyBanner);
                Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", platformName);
                bannerAd.setAdSize(AdSize.SMART_BANNER);
                bannerAd.setAdListener(bannerListener);
            }
            // Uses the same admobBannerRequest check as the primary banner but its own unit id and
            // listener.
            if (MediationManager.admobBannerRequest != null && banner2Ad == null && !TextUtils.isEmpty(MediationManager.admobLowAppKeyBanner)) {
                //创建广告容器
                banner2Ad = new AdView(MediationManager.activity);
                //设置广告id
                banner2Ad.setAdUnitId(MediationManager.admobLowAppKeyBanner);
                Logger.e("Platform", "sAdmobBannerAppKey2：" + MediationManager.admobLowAppKeyBanner);
                Cocos2dxHelper.sendCustomEventToCpp("onBannerAdInitStart", "Admob_Low");
                banner2Ad.setAdSize(AdSize.SMART_BANNER);
                banner2Ad.setAdListener(banner2Listener);
            }
        }

    }


    @Override
    public void showBanner(RelativeLayout adContainer, RelativeLayout.LayoutParams bannerLayoutParams) {
        // All three arguments must be non-null. A view that already has a parent cannot be added
        // again, so a repeat call should use addBanner, which detaches the view first.
        if (adContainer != null && bannerAd != null && bannerLayoutParams != null) {
            adContainer.addView(bannerAd, bannerLayoutParams);
        }
    }

    /**
     * 把第二个 banner 加入容器
     *
     * @param adContainer
     */
    public void addBanner2(RelativeLayout adContainer, RelativeLayout.LayoutParams bannerLayoutParams) {
        // Only banner2Ad is checked here. The container and params are used as given.
        if (banner2Ad != null) {
            adContainer.addView(banner2Ad, bannerLayoutParams);
        }
    }

    @Override
    public boolean isBannerReady() {
        // True only after a banner load has been flagged. loadBanner resets bannerLoaded to
        // false before each request.
        return bannerAd != null && true == bannerLoaded;

    }

    public boolean isBanner2Ready() {
        // Mirrors isBannerReady for the second banner. loadBanner2 clears banner2Loaded before
        // each request.
        return banner2Ad != null && true == banner2Loaded;

    }


    @Override
    //是否准备好了
    public boolean isFullscreenReady() {
        // Reports that the primary interstitial is loaded and ready, not that it is on screen.
        return interstitialAd != null && interstitialLoaded;

    }

    public boolean isBanner2Loaded() {
        return banner2Loaded;
    }

    public boolean isLowInterstitialReady() {
        // Same rule as isFullscreenReady, applied to the low-weight unit and its own flag.
        return lowInterstitialAd != null && lowInterstitialLoaded;

    }

    @Override
    public boolean isVideoReady() {
        // Reads rewardedLoaded. isRewardedVideoAvailable reads the separate rewardedReady flag,
        // and loadVideo and onDestroy clear both.
        if (rewardedVideoAd != null && rewardedLoaded) {
            Log.e("TEST", "isVideoCanShow 333333");

            return true;
        } else {
            Log.e("TEST", "isVideoCanShow 444444");
            return false;
        }
    }

    /**
     * admob  视频广告  准备好了
     *
     * @return
     */

    public boolean isRewardedVideoAvailable() {
        return rewardedVideoAd != null && rewardedReady;
    }

// 插屏
//////////////////////////////////////////////////////////////////

    @Override
    //加载插屏
    public void load() {
        // The AdBase part runs at once. The AdmobInterstitialLoadTask is posted to the main thread
        // after requestTimeout.
        super.load();
        MediationManager.runOnMainThreadDelayed(new AdmobInterstitialLoadTask(this), requestTimeout);

    }

    /**
     * 辅助广告 相当于一个广告预案
     */
    public void loadLowInterstitial() {
        Logger.d(tag3, "loadAdmob2 check");
        // Cleared before the request, so isLowInterstitialReady reports false while this load is
        // pending.
        lowInterstitialLoaded = false;
        if (lowInterstitialAd != null) {
            Logger.d(tag3, "loadAdmob2: ");

            try {
                lowInterstitialAd.loadAd(MediationManager.admobRequest);
                // Checked straight after loadAd. If the SDK does not report loaded at that moment,
                // the flag stays false here.
                if (lowInterstitialAd.isLoaded()) {
                    lowInterstitialLoaded = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(tag3, e.getMessage());
            }
        }


    }


    @Override
    //延迟加载激励视频
    public void loadVideo() {
        super.loadVideo();
        Logger.d(tag3, "loadAdmob wait");
        // Both rewarded flags are cleared before the delayed load, so isVideoReady and
        // isRewardedVideoAvailable return false until something sets them again. expireTime is the
        // delay.
        rewardedReady = false;
        rewardedLoaded = false;
        // The actual request runs later on the main thread, in AdmobLoadTask, which receives this
        // manager.
        MediationManager.runOnMainThreadDelayed(new AdmobLoadTask(this), expireTime);
    }


//banner

    @Override
    public void loadBanner() {
        //加载一个 banner 广告，仅当广告容器存在时执行。
        super.loadBanner();
        // Cleared before loading, so isBannerReady is false while a request is in flight or when
        // bannerAd is null.
        bannerLoaded = false;
        if (bannerAd != null) {
            // Every banner request, primary or second, reuses the shared admobBannerRequest from
            // MediationManager.
            bannerAd.loadAd(MediationManager.admobBannerRequest);
            logBannerLoadStart(platformName);
            Logger.d(tag3, "loadAdmobBanner: ");
        }


    }

    public void loadBanner2() {
        //相当于一个备份banner

        banner2Loaded = false;
        // Unlike loadBanner, this calls no AdBase hook and logs no load start.
        if (banner2Ad != null) {
            banner2Ad.loadAd(MediationManager.admobBannerRequest);
            Logger.d(tag3, "loadAdmobBanner2: ");
        }


    }

    @Override
    public void showFullscreen() {


        Logger.d(tag3, "show Admob!");
        // The flag is cleared before show, so each loaded interstitial is reported ready once. A
        // new load is needed before isFullscreenReady is true again.
        interstitialLoaded = false;
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }


    public void showLowInterstitial() {
        Logger.d(tag3, "show Admob2!");
        // Follows the showFullscreen pattern: the flag is cleared before show, so a new
        // loadLowInterstitial is needed before isLowInterstitialReady is true again.
        lowInterstitialLoaded = false;
        if (lowInterstitialAd != null) {
            lowInterstitialAd.show();
        }

    }

    @Override
    public void showVideo() {
        // Checks the SDK's own isLoaded, not rewardedLoaded or rewardedReady, so those flags do
        // not gate the show.
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }


    @Override

    public void showBannerAd() {//显示 banner 广告，仅当广告容器存在时执行。
        // The request flag is set even when bannerAd is null, so BannerAd records the
        // request either way.
        BannerAd.bannerShowRequested = true;
        if (bannerAd != null) {
            bannerAd.setVisibility(View.VISIBLE);
        }
    }

    public void showBanner2() {//显示第二个 banner 广告，仅当广告容器存在时执行。
        // Uses the same BannerAd.bannerShowRequested flag as the primary banner, so the two
        // requests cannot be told apart there.
        BannerAd.bannerShowRequested = true;
        if (banner2Ad != null) {
            banner2Ad.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideBannerAd() {

        try {
            // Hide Banner Ad
            if (bannerAd != null) {
                // GONE hides the banner without removing it from its container, so showBannerAd can make
                // it visible again.
                bannerAd.setVisibility(View.GONE);
                // The hide event goes out only when a banner exists. The try keeps an exception
                // from reaching the caller.
                Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", platformName);
            }


        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("测试", e.getMessage());
        }
    }

    public void hideBanner2() {
        try {

            // Hide Banner Ad
            if (banner2Ad != null) {
                banner2Ad.setVisibility(View.GONE);
                // Same as hideBannerAd, but the event is tagged "Admob_Low".
                Cocos2dxHelper.sendCustomEventToCpp("onBannerAdHide", "Admob_Low");
            }


        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("测试", e.getMessage());
        }
    }

    @Override
    public void addBanner(RelativeLayout adContainer, RelativeLayout.LayoutParams bannerLayoutParams) {
        if (bannerAd != null && adContainer != null && bannerLayoutParams != null) {
            // Removing first lets this be called again on the same container. When the view
            // belongs to a different container, this removal has no effect.
            adContainer.removeView(bannerAd);
            adContainer.addView(bannerAd, bannerLayoutParams);
        }
    }

    public void reattachBanner2(RelativeLayout adContainer, RelativeLayout.LayoutParams bannerLayoutParams) {
        // Same detach-then-add sequence as addBanner, for the second banner.
        if (banner2Ad != null && adContainer != null && bannerLayoutParams != null) {
            adContainer.removeView(banner2Ad);
            adContainer.addView(banner2Ad, bannerLayoutParams);
        }
    }

    @Override
    public Object getAdObject() {
        // Returns the primary banner view, or null before initBanner has built it or after
        // onDestroy.
        return bannerAd;
    }

    public Object getBanner2View() {
        return banner2Ad;
    }

    /**
     * onStart, onCreate, onStop, onResume and onPause do nothing. onDestroy is the only lifecycle
     * hook that releases ads.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

        // Destroys the rewarded instance and drops the reference and its loaded flags, so
        // isVideoReady and isRewardedVideoAvailable report false until initVideo runs again.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
            rewardedLoaded = false;
            rewardedReady = false;
        }
        // Dropping these references lets the next init or initBanner build new objects, since those
        // methods only create when the field is null. banner2Ad is not cleared here.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (lowInterstitialAd != null) {
            lowInterstitialAd = null;
        }
        if (bannerAd != null) {
            // The view is detached from its parent before destroy, so the container does not keep
            // a destroyed banner.
            if (bannerAd.getParent() instanceof ViewGroup) {
                ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
            }
            bannerAd.destroy();
            bannerAd = null;
        }


    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    /**
     * These listeners are field initialisers, so they exist before the constructor body runs and
     * before init or initBanner attaches them.
     */
    private AdListener interstitialListener = new AdmobFullscreenListener(this);

    /**
     * The low-weight interstitial uses a different listener class from the primary one.
     */
    private AdListener lowInterstitialListener = new AdmobInterstitialListener(this);

    private AdListener bannerListener = new AdmobBannerListener(this);

    /**
     * Attached to banner2Ad by initBanner. The primary banner uses bannerListener.
     */
    private AdListener banner2Listener = new AdmobBannerListener2(this);

    /**
     * Set by initVideo and cleared by onDestroy. It is package-visible, so classes in this package
     * can reach it.
     */
    RewardedVideoAd rewardedVideoAd;

    /**
     * Created by init with a non-empty primary key and dropped by onDestroy. Package-visible like
     * rewardedVideoAd.
     */
    InterstitialAd interstitialAd;


//视频广告

    boolean interstitialLoaded = false;
    /**
     * Cleared by loadLowInterstitial and showLowInterstitial, and set there only when the SDK
     * reports the ad loaded.
     */
    boolean lowInterstitialLoaded = false;

    boolean rewardedLoaded = false;

    /**
     * Read by isRewardedVideoAvailable and cleared by loadVideo and onDestroy. It is kept separate
     * from rewardedLoaded.
     */
    boolean rewardedReady = false;


    @Override
    public void onPause() {

    }


    /**
     * Not read anywhere in this class.
     */
    boolean enabled2 = true;

    /**
     * Package-visible and built at construction with a reference to this manager, like the other
     * listeners.
     */
    RewardedVideoAdListener rewardedListener = new AdmobVideoListener(this);


    ////////////////////////////////////////////////////////////////

}
