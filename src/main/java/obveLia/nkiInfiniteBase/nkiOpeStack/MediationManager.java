/*
 * Holds a game's ad setup as static state. At class load it registers a server-data listener, then
 * fetchData reads each network's ids and keys, builds AdMob requests with test devices, starts
 * AppLovin when its key is set, and fills a map of network managers keyed by placement. Activity
 * lifecycle calls are forwarded to every manager in that map. A weighted ranking of ad types is
 * kept in four lists: weight changes are posted to the UI thread, and the getters filter, annotate
 * and sort one shared result list. Helpers track foreground state, a configured time before which
 * ads are blocked, and posting work to the GL, UI or main thread.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.jsonlib.parser.JsonItem;
import com.jsonlib.parser.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import obveLia.nkiEndSearchRoutine.nkiDefCleGrou.UMMobclickController;
import game.sdk.util.log.Logger;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdColonyProvider;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdBase;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.ChartboostAds;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.FacebookAdProvider;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.IronSourceAdapter;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.MintegralAd;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.MoPubAdManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.TapjoyAdapter2;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.UnityAdsNetwork;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.VungleAds;

import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONArray;

/**
 * All state and methods are static, so every caller shares one configuration, one manager map and
 * one set of rankings.
 */
public class MediationManager {
    /**
     * These are matched against each manager's getPlacement(); disableAllAdManagers compares with
     * ADMOB and APPLOVIN to decide which concrete type to cast to.
     */
    public static final String ADCOLONY = "AdColony";
    public static final String FACEBOOK = "Facebook";
    public static final String ADMOB_LOW = "Admob_Low";
    public static final String MINTEGRAL = "Mintegral";
    public static final String UNITY = "Unity3d";
    public static final String TAPJOY = "Tapjoy";
    public static final String MOPUB = "Mopub";
    public static final String ADMOB = "Admob";
    public static final String APPLOVIN = "Applovin";
    public static final String VUNGLE = "Vungle";
    public static final String APPLOVIN_HIGH = "Applovin_High";
    public static final String CHARTBOOST = "Chartboost";
    public static final String IRONSOURCE = "IronSource";
    public static final String ADMOB_MEDIATION = "IntentExtras";
    public static final boolean DEBUG = false;
    static String TAG = MediationManager.class.getName();
    /**
     * Each id starts as an empty string and is overwritten by fetchData, which runs from the
     * static block. Every later access therefore sees the fetched value, which may still be empty
     * or null when neither source has it.
     */
    public static String appLovinSdkKey = "";
    public static String admobAppKey = "";
    public static String admobLowAppKey = "";
    public static String admobAppKeyBanner = "";
    public static String admobLowAppKeyBanner = "";
    public static String ironSourceAppKey = "";
    public static String mopubBannerId  = "";
    public static String mopubBannerId2 = "";
    public static String mopubBannerId3 = "";
    public static String mopubBannerId4 = "";
    public static String mopubBannerId5 = "";
    public static String mopubFullscreenId = "";
    public static String mopubFullscreenId2 = "";
    public static String mopubFullscreenId3 = "";
    public static String mopubFullscreenId4 = "";
    public static String mopubFullscreenId5 = "";
    public static String mopubFullscreenId6 = "";
    public static String mopubVideoId  = "";
    public static String mopubVideoId2 = "";
    public static String mopubVideoId3 = "";
    public static String mopubVideoId4 = "";
    public static String mopubVideoId5 = "";
    public static String mopubVideoId6 = "";
    public static String unityGameId = "";
    public static String admobVideoUnitId = "";
    public static String admobLowVideoUnitId = "";
    public static String admobAppId = "";
    public static String admobAppId2 = "";
    public static String chartboostAppId = "";
    public static String chartboostAppSignature = "";
    public static String mintegralAppId = "";
    public static String mintegralAppKey = "";
    public static String mintegralFullscreenId = "";
    public static String mintegralVideoId = "";
    public static String appLovinBannerZoneId = "";
    public static String appLovinHighBannerZoneId = "";
    public static String appLovinFullscreenZoneId = "";
    public static String appLovinHighFullscreenZoneId = "";
    public static String appLovinVideoZoneId = "";
    public static String appLovinHighVideoZoneId = "";
    public static String facebookFullscreenAppKey = "";
    public static String facebookAppKeyBanner = "";
    public static String facebookVideoId = "";

    // test devices
    private static String testDeviceList = "";

    /**
     * Captured once at class load. It is initialized before the static block runs, which matters
     * because fetchData passes it to the AppLovin SDK and to fetchAdvertisingId. If it is null,
     * the runOn* helpers drop their runnables without running them.
     */
    public static Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxHelper.getActivity();
    /**
     * True only when the local key's value is exactly "true"; every other value, null included,
     * leaves it false.
     */
    public static boolean isDelayVideoLoad = false;

    // admob
    public static AdRequest admobRequest = null;
    public static AdRequest admobBannerRequest = null;
    public static AdRequest admobVideoRequest = null;

    /**
     * Epoch milliseconds before which isAllowedByTime returns false. Zero means no restriction,
     * and parseDateMillis also returns zero when the configured text cannot be parsed.
     */
    public static long allowAdTimeMillis = 0;

    // 广告权重算法相关参数
    static boolean useWeightArithmetic               = false;
    /**
     * Starts at 0. computeWeightedList adds this value in place of a pinned item's own priority.
     */
    static int defaultAdWeight;
    /**
     * Each list holds one RankedItem per ad-type name; findOrCreateAdInfo appends a missing name
     * instead of duplicating it.
     */
    static ArrayList<RankedItem> allAdInfos        = new ArrayList<RankedItem>();
    static ArrayList<RankedItem> secondaryAdInfos  = new ArrayList<RankedItem>();
    static ArrayList<RankedItem> bannerAdInfos     = new ArrayList<RankedItem>();
    static ArrayList<RankedItem> interstitialAdInfos = new ArrayList<RankedItem>();
    /**
     * One result list reused by every weighted getter. Each call clears and refills it, so a list
     * returned earlier changes when any getter is called again.
     */
    private static ArrayList<RankedItem> sortedAdInfos = new ArrayList<RankedItem>();

    /**
     * Keyed by each manager's own placement string, so two managers reporting the same placement
     * would leave only the later one in the map.
     */
    public static Map<String, AdBase> adManagers = new HashMap<>();

    public static boolean unusedFlagOne = false;
    public static boolean unusedFlagTwo = false;
    public static boolean unusedFlagThree = false;

    /**
     * Added to AppInfoUtils' listener list by initDataFromServer.
     */
    private static org.cocos2dx.lib.xkXTCwyxHdsqnbxAJMvU serverDataCallback = new UpdateNotifyListener();
    /**
     * Starts true and is replaced by updateForegroundState. canLoadAds returns it as-is.
     */
    public static boolean isForeground = true;
    public static boolean admobInitialized = false;
    public static boolean admobInitialized2 = false;
    /**
     * Set by every network when a fullscreen ad arrives; a delayed video load waits for it.
     */
    public static boolean fullscreenAdReceived = false;
    /**
     * Set true by onResume and false by onStop; onPause leaves it unchanged.
     * fallbackForegroundState copies it into isForeground when both system queries fail.
     */
    public static boolean resumed = false;

    /**
     * Logs each entry of the server array. A non-string entry makes the cast throw, and the catch
     * then stops logging the remaining entries. A null array logs nothing.
     */
    public static void logIronSourceAdTypes(){
        try {
            JSONArray nameArr = AppInfoUtils.getServerArray("IronSourceAgentAdType");
            if(nameArr != null){
                for (int i = 0; i < nameArr.length(); i++) {
                    Log.e("获得数据",(String) nameArr.get(i));
                }
            }
        } catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * The listener is registered before logIronSourceAdTypes runs. Any exception is caught, so
     * class loading still reaches fetchData.
     */
    public static void initDataFromServer(){
        Logger.debug("获得数据","initDataFromServer");
        Log.e("获得数据","initDataFromServer");
        try {
            AppInfoUtils.getListenerList().add(serverDataCallback);
            logIronSourceAdTypes();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        // Runs once when the class loads, after all field initializers declared above it.
        // initDataFromServer registers the listener first, then fetchData reads the values.
        Logger.debug("测试", "Protocol !!!!!!!!!!!!!!!");
        initDataFromServer();
        Logger.debug("测试", "Protocol 22222222222222");
        fetchData();
    }

    /**
     * Reads every key, online value first and local config second, and registers the network
     * managers. Runs once at class load and again whenever the server data is updated.
     */
    public static void fetchData() {
        // Only the exact string "true" enables the delay; "TRUE", "1" and null all disable it.
        if("true".equals(AppInfoUtils.getInfoByKey("isDealyVideoLoad"))) {
            isDelayVideoLoad = true;
        } else {
            isDelayVideoLoad = false;
        }

        // The online value below wins when it is non-empty. Only "false" disables; any other
        // non-empty text enables, so "1" or "yes" both turn the algorithm on.
        useWeightArithmetic = "true".equals(AppInfoUtils.getInfoByKey("isUseWeightArithmetic"));
        // 是否启用算法
        String data1 = UMMobclickController.getOnlineConfigValue("ad_view_weight_enable");
        if (!TextUtils.isEmpty(data1)) {
            if ("false".equals(data1)) {
                useWeightArithmetic = false;
            } else {
                useWeightArithmetic = true;
                Logger.debug("测试", "执行到 s_bUseWeightArithmetic = true  !!!!!!!!!!!!!!!");
            }
        }
        // 设置默认权重值
        String data2 = UMMobclickController.getOnlineConfigValue("ad_default_view_weight");
        // A non-numeric value such as "abc" makes Integer.valueOf throw. The catch then leaves
        // defaultAdWeight at its previous value, which is 0 on the first run.
        if (!TextUtils.isEmpty(data2)) {
            try {
                defaultAdWeight = Integer.valueOf(data2);
                Logger.debug("测试", "执行到 s_iDefaultAdWeight:" + defaultAdWeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 各家广告平台的广告权重
        String jsonListStr = UMMobclickController.getOnlineConfigValue("ad_view_weight_list");
        // Each entry's name and value go to setAdViewWeight, which only posts a task to the UI
        // thread. These weights are therefore applied after fetchData returns, not during it.
        if (!TextUtils.isEmpty(jsonListStr)) {
            Logger.debug("测试", "执行到 jsonListStr:" + jsonListStr);
            for(JsonItem jsonItem : (Iterable<JsonItem>) (Iterable) JsonUtils.parseArray(jsonListStr)) {
                setAdViewWeight(jsonItem.getString("name"), jsonItem.getInt("value"));
            }
        }


        // admob
        admobAppKey = UMMobclickController.getOnlineConfigValue("admob_appkey");
        if(TextUtils.isEmpty(admobAppKey)) {
            admobAppKey = AppInfoUtils.getInfoByKey("admob_appkey");
        }

        admobLowAppKey = UMMobclickController.getOnlineConfigValue("admob_low_appkey");
        if(TextUtils.isEmpty(admobLowAppKey)) {
            admobLowAppKey = AppInfoUtils.getInfoByKey("admob_low_appkey");
        }

        admobAppId = UMMobclickController.getOnlineConfigValue("admob_app_id");
        if(TextUtils.isEmpty(admobAppId)) {
            admobAppId = AppInfoUtils.getInfoByKey("admob_app_id");
        }

        admobAppId2 = UMMobclickController.getOnlineConfigValue("admob_app_id2");
        if(TextUtils.isEmpty(admobAppId2)) {
            admobAppId2 = AppInfoUtils.getInfoByKey("admob_app_id2");
        }

        // ironSource
        ironSourceAppKey = UMMobclickController.getOnlineConfigValue("ironSource_appkey");
        if(TextUtils.isEmpty(ironSourceAppKey)) {
            ironSourceAppKey = AppInfoUtils.getInfoByKey("ironSource_appkey");
        }

        // mopub
        mopubBannerId = UMMobclickController.getOnlineConfigValue("mopub_banner_id");
        if(TextUtils.isEmpty(mopubBannerId)) {
            mopubBannerId = AppInfoUtils.getInfoByKey("mopub_banner_id");
        }

        mopubBannerId2 = UMMobclickController.getOnlineConfigValue("mopub_banner_id2");
        if(TextUtils.isEmpty(mopubBannerId2)) {
            mopubBannerId2 = AppInfoUtils.getInfoByKey("mopub_banner_id2");
        }

        mopubBannerId3 = UMMobclickController.getOnlineConfigValue("mopub_banner_id3");
        if(TextUtils.isEmpty(mopubBannerId3)) {
            mopubBannerId3 = AppInfoUtils.getInfoByKey("mopub_banner_id3");
        }

        mopubBannerId4 = UMMobclickController.getOnlineConfigValue("mopub_banner_id4");
        if(TextUtils.isEmpty(mopubBannerId4)) {
            mopubBannerId4 = AppInfoUtils.getInfoByKey("mopub_banner_id4");
        }

        mopubBannerId5 = UMMobclickController.getOnlineConfigValue("mopub_banner_id5");
        if(true == TextUtils.isEmpty(mopubBannerId5)) {
            mopubBannerId5 = AppInfoUtils.getInfoByKey("mopub_banner_id5");
        }

        mopubFullscreenId = UMMobclickController.getOnlineConfigValue("mopub_fullscreen_id");
        if(TextUtils.isEmpty(mopubFullscreenId)) {
            mopubFullscreenId = AppInfoUtils.getInfoByKey("mopub_fullscreen_id");
        }

        mopubFullscreenId2 = UMMobclickController.getOnlineConfigValue("mopub_fullscreen_id2");
        if(TextUtils.isEmpty(mopubFullscreenId2)) {
            mopubFullscreenId2 = AppInfoUtils.getInfoByKey("mopub_fullscreen_id2");
        }

        mopubFullscreenId3 = UMMobclickController.getOnlineConfigValue("mopub_fullscreen_id3");
        if(TextUtils.isEmpty(mopubFullscreenId3)) {
            mopubFullscreenId3 = AppInfoUtils.getInfoByKey("mopub_fullscreen_id3");
        }

        mopubFullscreenId4 = UMMobclickController.getOnlineConfigValue("mopub_fullscreen_id4");
        if(TextUtils.isEmpty(mopubFullscreenId4)) {
            mopubFullscreenId4 = AppInfoUtils.getInfoByKey("mopub_fullscreen_id4");
        }

        mopubFullscreenId5 = UMMobclickController.getOnlineConfigValue("mopub_fullscreen_id5");
        if(TextUtils.isEmpty(mopubFullscreenId5)) {
            mopubFullscreenId5 = AppInfoUtils.getInfoByKey("mopub_fullscreen_id5");
        }

        mopubFullscreenId6 = UMMobclickController.getOnlineConfigValue("mopub_fullscreen_id6");
        if(TextUtils.isEmpty(mopubFullscreenId6)) {
            mopubFullscreenId6 = AppInfoUtils.getInfoByKey("mopub_fullscreen_id6");
        }

        mopubVideoId = UMMobclickController.getOnlineConfigValue("mopub_video_id");
        if(TextUtils.isEmpty(mopubVideoId)) {
            mopubVideoId = AppInfoUtils.getInfoByKey("mopub_video_id");
        }

        mopubVideoId2 = UMMobclickController.getOnlineConfigValue("mopub_video_id2");
        if(TextUtils.isEmpty(mopubVideoId2)) {
            mopubVideoId2 = AppInfoUtils.getInfoByKey("mopub_video_id2");
        }

        mopubVideoId3 = UMMobclickController.getOnlineConfigValue("mopub_video_id3");
        if(TextUtils.isEmpty(mopubVideoId3)) {
            mopubVideoId3 = AppInfoUtils.getInfoByKey("mopub_video_id3");
        }

        mopubVideoId4 = UMMobclickController.getOnlineConfigValue("mopub_video_id4");
        if(TextUtils.isEmpty(mopubVideoId4)) {
            mopubVideoId4 = AppInfoUtils.getInfoByKey("mopub_video_id4");
        }

        mopubVideoId5 = UMMobclickController.getOnlineConfigValue("mopub_video_id5");
        if(TextUtils.isEmpty(mopubVideoId5)) {
            mopubVideoId5 = AppInfoUtils.getInfoByKey("mopub_video_id5");
        }

        mopubVideoId6 = UMMobclickController.getOnlineConfigValue("mopub_video_id6");
        if(TextUtils.isEmpty(mopubVideoId6)) {
            mopubVideoId6 = AppInfoUtils.getInfoByKey("mopub_video_id6");
        }

        // adview
        admobAppKeyBanner = UMMobclickController.getOnlineConfigValue("admob_appkey_banner");
        if(TextUtils.isEmpty(admobAppKeyBanner)) {
            admobAppKeyBanner = AppInfoUtils.getInfoByKey("admob_appkey_banner");
        }

        admobLowAppKeyBanner = UMMobclickController.getOnlineConfigValue("admob_low_appkey_banner");
        if(TextUtils.isEmpty(admobLowAppKeyBanner)) {
            admobLowAppKeyBanner = AppInfoUtils.getInfoByKey("admob_low_appkey_banner");
        }


        // unity
        unityGameId = UMMobclickController.getOnlineConfigValue("unity_gameId");
        if(TextUtils.isEmpty(unityGameId)) {
            unityGameId = AppInfoUtils.getInfoByKey("unity_gameId");
        }


        // admob 2
        admobVideoUnitId = UMMobclickController.getOnlineConfigValue("admob_videoUnitId");
        if(TextUtils.isEmpty(admobVideoUnitId)) {
            admobVideoUnitId = AppInfoUtils.getInfoByKey("admob_videoUnitId");
        }

        admobLowVideoUnitId = UMMobclickController.getOnlineConfigValue("admob_low_videoUnitId");
        if(true == TextUtils.isEmpty(admobLowVideoUnitId)) {
            admobLowVideoUnitId = AppInfoUtils.getInfoByKey("admob_low_videoUnitId");
        }

        // Test the device ID
        if(!TextUtils.isEmpty(admobAppKey)) {
            AdRequest.Builder builder = new AdRequest.Builder();
            String list = AppInfoUtils.getInfoByKey("test_device");
            if (!TextUtils.isEmpty(list)) {
                String[] as = list.split(",");
                for (int i = 0; i < as.length; i++) {
                    builder.addTestDevice(as[i]);
                    Logger.debug("测试设备", as[i]);
                }
            }
            admobRequest = builder.build();
        }

        // Same test-device handling as above; test_device is read again here rather than reused.
        if(!TextUtils.isEmpty(admobAppKeyBanner)) {
            AdRequest.Builder builder = new AdRequest.Builder();
            String list = AppInfoUtils.getInfoByKey("test_device");
            if (!TextUtils.isEmpty(list)) {
                String[] as = list.split(",");
                for (int i = 0; i < as.length; i++) {
                    builder.addTestDevice(as[i]);
                    Logger.debug("测试设备", as[i]);
                }
            }
            admobBannerRequest = builder.build();
        }

        // Same as the two blocks above, for the video request.
        if(!TextUtils.isEmpty(admobVideoUnitId)) {
            AdRequest.Builder builder = new AdRequest.Builder();
            String list = AppInfoUtils.getInfoByKey("test_device");
            if (!TextUtils.isEmpty(list)) {
                String[] as = list.split(",");
                for (int i = 0; i < as.length; i++) {
                    builder.addTestDevice(as[i]);
                    Logger.debug("测试设备", as[i]);
                }
            }
            admobVideoRequest = builder.build();
        }

        // applovin
        appLovinSdkKey = UMMobclickController.getOnlineConfigValue("AppLovinSdkKey");
        if(true == TextUtils.isEmpty(appLovinSdkKey)) {
            appLovinSdkKey = AppInfoUtils.getInfoByKey("AppLovinSdkKey");
        }

        // Runs on every fetchData call in which the key is non-empty, so a later refresh
        // initializes the SDK again and sets both consent flags to true again.
        if(!TextUtils.isEmpty(appLovinSdkKey)) {
            Logger.debug("TAGTEST", "applovinSDK initkey:" + appLovinSdkKey);
            AppLovinSdk.initializeSdk(activity);
            AppLovinPrivacySettings.setHasUserConsent(true, activity);
            AppLovinPrivacySettings.setIsAgeRestrictedUser(true, activity);
        }

        appLovinBannerZoneId = UMMobclickController.getOnlineConfigValue("appLovin_banner_zoneid");
        if(true == TextUtils.isEmpty(appLovinBannerZoneId)) {
            appLovinBannerZoneId = AppInfoUtils.getInfoByKey("appLovin_banner_zoneid");
        }

        appLovinHighBannerZoneId = UMMobclickController.getOnlineConfigValue("appLovin_high_banner_zoneid");
        if(true == TextUtils.isEmpty(appLovinHighBannerZoneId)) {
            appLovinHighBannerZoneId = AppInfoUtils.getInfoByKey("appLovin_high_banner_zoneid");
        }

        appLovinFullscreenZoneId = UMMobclickController.getOnlineConfigValue("appLovin_fullscreen_zoneid");
        if(true == TextUtils.isEmpty(appLovinFullscreenZoneId)) {
            appLovinFullscreenZoneId = AppInfoUtils.getInfoByKey("appLovin_fullscreen_zoneid");
        }

        appLovinHighFullscreenZoneId = UMMobclickController.getOnlineConfigValue("appLovin_high_fullscreen_zoneid");
        if(true == TextUtils.isEmpty(appLovinHighFullscreenZoneId)) {
            appLovinHighFullscreenZoneId = AppInfoUtils.getInfoByKey("appLovin_high_fullscreen_zoneid");
        }

        appLovinVideoZoneId = UMMobclickController.getOnlineConfigValue("appLovin_video_zoneid");
        if(true == TextUtils.isEmpty(appLovinVideoZoneId)) {
            appLovinVideoZoneId = AppInfoUtils.getInfoByKey("appLovin_video_zoneid");
        }

        appLovinHighVideoZoneId = UMMobclickController.getOnlineConfigValue("appLovin_high_video_zoneid");
        if(true == TextUtils.isEmpty(appLovinHighVideoZoneId)) {
            appLovinHighVideoZoneId = AppInfoUtils.getInfoByKey("appLovin_high_video_zoneid");
        }

        // chartboost
        chartboostAppId = UMMobclickController.getOnlineConfigValue("chartboost_app_id");
        // The local values are used only when both online values are empty. If just one online
        // value is set, the other stays empty, because the pair is never mixed between sources.
        chartboostAppSignature = UMMobclickController.getOnlineConfigValue("chartboost_App_Signature");
        if(true == TextUtils.isEmpty(chartboostAppId) && true == TextUtils.isEmpty(chartboostAppSignature)) {
            chartboostAppId = AppInfoUtils.getInfoByKey("chartboost_app_id");
            chartboostAppSignature = AppInfoUtils.getInfoByKey("chartboost_App_Signature");
        }

        // mintegral
        mintegralAppId = UMMobclickController.getOnlineConfigValue("mintegral_app_id");
        mintegralAppKey = UMMobclickController.getOnlineConfigValue("mintegral_app_key");
        // Same pairing rule as the block above: local fallback happens only when both online
        // values are empty.
        if(TextUtils.isEmpty(mintegralAppId) && TextUtils.isEmpty(mintegralAppKey)) {
            mintegralAppId = AppInfoUtils.getInfoByKey("mintegral_app_id");
            mintegralAppKey = AppInfoUtils.getInfoByKey("mintegral_app_key");
        }

        mintegralFullscreenId = UMMobclickController.getOnlineConfigValue("mingegral_fullscreen_id");
        if(true == TextUtils.isEmpty(mintegralFullscreenId)) {
            mintegralFullscreenId = AppInfoUtils.getInfoByKey("mingegral_fullscreen_id");
        }

        mintegralVideoId = UMMobclickController.getOnlineConfigValue("mingegral_video_id");
        if(true == TextUtils.isEmpty(mintegralVideoId)) {
            mintegralVideoId = AppInfoUtils.getInfoByKey("mingegral_video_id");
        }

        // Facebook
        testDeviceList = AppInfoUtils.getInfoByKey("TestDevices");
        if(!TextUtils.isEmpty(testDeviceList)) {
            List<String> list = new ArrayList<String>();
            list.add(testDeviceList);
            AdSettings.addTestDevices(list);
        }
        facebookFullscreenAppKey = UMMobclickController.getOnlineConfigValue("facebook_fullscreen_appkey");
        facebookAppKeyBanner = UMMobclickController.getOnlineConfigValue("facebook_appkey_banner");
        facebookVideoId = UMMobclickController.getOnlineConfigValue("facebook_video_id");
        // The local fallback keys differ from the online keys here. When both sources are empty,
        // each of the three checks below only logs a message.
        if(true == TextUtils.isEmpty(facebookFullscreenAppKey)) {
            facebookFullscreenAppKey = AppInfoUtils.getInfoByKey("facebook_interstitial_id");
        }
        if(true == TextUtils.isEmpty(facebookFullscreenAppKey)) {
            Logger.debug(TAG, "facebook_interstitial_id is null!");
        }
        if(true == TextUtils.isEmpty(facebookAppKeyBanner)) {
            facebookAppKeyBanner = AppInfoUtils.getInfoByKey("facebook_banner_id");
        }
        if(true == TextUtils.isEmpty(facebookAppKeyBanner)) {
            Logger.debug(TAG, "facebook_banner_id is null!");
        }
        if (true == TextUtils.isEmpty(facebookVideoId)) {
            facebookVideoId = AppInfoUtils.getInfoByKey("facebook_video_id");
        }
        if(true == TextUtils.isEmpty(facebookVideoId)) {
            Logger.debug(TAG, "facebook_video_id is null!");
        }


        // ads stay off until this configured time
        String allowAdTimeStr = AppInfoUtils.getInfoByKey("AllowAdTime");
        if(!TextUtils.isEmpty(allowAdTimeStr)) {
            allowAdTimeMillis = parseDateMillis(allowAdTimeStr, "yyyy-MM-dd HH:mm:ss");
            Logger.info("ADProtocol", "AllowAdTime=" + String.valueOf(allowAdTimeMillis));
        }

        // Starts a new AdvertisingIdTask on every fetchData call when an activity is available.
        if(activity != null) {
            fetchAdvertisingId(activity);
        }

        // This must run after all keys are read, because BannerAd.init inside it may depend on
        // them.
        registerAdManagers();
        // Cleared so that onCreate does not rebuild the banner, interstitial and video holders
        // until onDestroy sets the flag again.
        destroyed = false;
    }

    /**
     * Clears the map first, so a repeated call rebuilds it rather than adding duplicates. If any
     * getInstance throws, the managers after it are left out and BannerAd.init is skipped.
     */
    private static void registerAdManagers() {
        adManagers.clear();
        try {
            // Each getInstance is called twice, once for the key and once for the value. The map
            // entry is whatever placement that instance reports.
            adManagers.put(AdColonyProvider.getInstance().getPlacement(), AdColonyProvider.getInstance());
            adManagers.put(AdmobManager.getInstance().getPlacement(), AdmobManager.getInstance());
            adManagers.put(AppLovinAds.getInstance().getPlacement(), AppLovinAds.getInstance());
            adManagers.put(ChartboostAds.getInstance().getPlacement(), ChartboostAds.getInstance());
            adManagers.put(FacebookAdProvider.getInstance().getPlacement(), FacebookAdProvider.getInstance());
            adManagers.put(IronSourceAdapter.getInstance().getPlacement(), IronSourceAdapter.getInstance());
            adManagers.put(MoPubAdManager.getInstance().getPlacement(), MoPubAdManager.getInstance());
            adManagers.put(TapjoyAdapter2.getInstance().getPlacement(), TapjoyAdapter2.getInstance());
            adManagers.put(UnityAdsNetwork.getInstance().getPlacement(), UnityAdsNetwork.getInstance());
            adManagers.put(VungleAds.getInstance().getPlacement(), VungleAds.getInstance());
            adManagers.put(MintegralAd.getInstance().getPlacement(), MintegralAd.getInstance());

            // Runs only after every put above has succeeded, since a throw from any of them jumps
            // to the catch.
            BannerAd.init();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("测试", e.getMessage());
        }

    }

    /**
     * The rankings are kept in memory for the running game only; nothing reads a stored copy.
     */
    static void saveRankingCache() {
    }

    public static boolean isWeightArithmeticEnabled(){
        return useWeightArithmetic;
    }

    /**
     * A new task is created and started on every call; earlier tasks are neither checked nor
     * cancelled.
     */
    public static void fetchAdvertisingId(Context context) {
        AdvertisingIdTask task = new AdvertisingIdTask(context);
        task.start();
    }

    /**
     * Returns 0 if anything throws, such as a bad pattern, a null date or text that does not match
     * the pattern. SimpleDateFormat is built with the default locale and time zone, so the same
     * text can give different milliseconds on devices in different zones.
     */
    public static long parseDateMillis(String date, String pattern) {
        long millis = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            java.util.Date value = simpleDateFormat.parse(date);
            millis = value.getTime();
        } catch (Exception e) {
            Logger.debug("ADProtocol", e.getMessage());
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Returns true when no time is set (value 0 or less) or when the current time is at or after
     * the configured one. Returns false only while the current time is still earlier.
     */
    public static boolean isAllowedByTime() {
        boolean result = true;
        if(allowAdTimeMillis > 0) {
            long fCurTick = System.currentTimeMillis();
            if(fCurTick < allowAdTimeMillis) {
                result = false;
                Logger.info("ADProtocol", "fCurTick=" + String.valueOf(fCurTick) + " no Allow");
            }
        }
        return result;
    }

    /**
     * The runnable is silently dropped when activity is null; the same applies to the two helpers
     * below.
     */
    public static void runOnGlThread(Runnable runnable) {
        if (activity != null) {
            activity.runOnGLThread(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayTime) {
        if(activity != null) {
            // A fresh Handler on the activity's main looper is created for each call. delayTime is
            // in milliseconds.
            new Handler(activity.getMainLooper()).postDelayed(runnable, delayTime);
        }
    }

    /**
     * This initializer appears after the static block, so it runs after fetchData has already set
     * the flag to false; the resulting value is the same.
     */
    public static boolean destroyed = false;

    /**
     * The static ad holders are torn down and destroyed is set before the Chartboost and MoPub
     * cleanup. A later onCreate reads the flag to know it must recreate those holders.
     */
    public static void onDestroy() {
        BannerAd.onDestroy();
        InterstitialAd.onDestroy();
        VideoAd.onDestroy();
        destroyed = true;
        Chartboost.onDestroy(activity);
        MoPubAdManager.getInstance().onDestroy();
    }

    /**
     * Forwards onCreate to every registered manager first, then recreates the static holders when
     * onDestroy ran earlier. destroyed stays true here; only fetchData sets it back to false, so
     * each later onCreate repeats the recreation.
     */
    public static void onCreate() {
        Logger.debug(TAG, "sActivity:" + activity);
        if(adManagers != null) {
            Logger.debug(TAG,"managerAds is not null");
            Iterator iterator = adManagers.values().iterator();
            while (iterator.hasNext()) {
                AdBase manager = (AdBase) iterator.next();
                manager.onCreate();
            }
        } else {
            Logger.debug(TAG,"managerAds is null");
        }

        if(MediationManager.destroyed) {
            BannerAd.onCreate();
            InterstitialAd.onCreate();
            Log.e("测试", "protocol oncreate 1111111111111111111");
            VideoAd.onCreate();
        }
    }

    public static void onStart() {
        Logger.debug(TAG, "onStarts++Activity:" + activity);
        for (AdBase manager: adManagers.values()) {
            manager.onStart();
        }
    }

    public static void onPause() {
        Logger.debug(TAG, "onPauses++Activity:" + activity);
        for (AdBase manager: adManagers.values()) {
            manager.onPause();
        }
    }

    public static void onStop() {
        Logger.debug(TAG, "onStop++sActivity:" + activity);
        // resumed is cleared before the managers are told, so the foreground fallback already
        // reports background while they stop.
        resumed = false;
        for (AdBase manager: adManagers.values()) {
            manager.onStop();
        }
    }

    public static void onResume() {
        Logger.debug(TAG, "onResume++sActivity:" + activity);
        // resumed is set before forwarding, matching the order used in onStop.
        resumed = true;

        for (AdBase manager: adManagers.values()) {
            manager.onResume();
        }
    }

    /**
     * Any code other than the four listed AdMob error codes maps to "[ERROR_CODE_UNKNOW]".
     */
    public static String getErrorCodeName(int aErrorCode) {
        String errorMsg = "[ERROR_CODE_UNKNOW]";
        switch(aErrorCode) {
            case AdRequest.ERROR_CODE_NO_FILL:
                errorMsg = "[ERROR_CODE_NO_FILL]";
                break;
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorMsg = "[ERROR_CODE_INTERNAL_ERROR]";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorMsg = "[ERROR_CODE_INVALID_REQUEST]";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorMsg = "[ERROR_CODE_NETWORK_ERROR]";
                break;
        }
        return errorMsg;
    }

    /**
     * Only exact "true" and "false" are recognized; any other value returns true. The online value
     * is lowercased with the default locale, so online "FALSE" gives false. The local value is not
     * lowercased, so a local "False" falls through to true. The local value is consulted only when
     * the online one is empty.
     */
    public static boolean isFlagEnabled(String onlineKey, String localKey) {
        String data = UMMobclickController.getOnlineConfigValue(onlineKey);
        data = data.toLowerCase(Locale.getDefault());
        if(data.isEmpty()) {
            data = AppInfoUtils.getInfoByKey(localKey);
            if(!data.isEmpty()) {
                if(data.equals("false")) {
                    return false;
                } else if(data.equals("true")) {
                    return true;
                }
            }
        } else {
            if(data.equals("false")) {
                return false;
            } else if(data.equals("true")) {
                return true;
            }
        }
        return true;
    }

    /**
     * Returns the cached isForeground flag as-is and only logs when it is false. Call
     * updateForegroundState first to refresh it.
     */
    public static boolean canLoadAds() {
        if (!isForeground) {
            Logger.verbose("Protocol", "切换后台，不允许加载！");
        }

        return isForeground;
    }

    /**
     * Compares the package of the top task's top activity with this app's package. Exceptions are
     * not caught here; they propagate to updateForegroundState, which then tries the next method.
     */
    public static void checkForegroundTasks(Context context) {
        ActivityManager aciviteManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = aciviteManager.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity.getPackageName().equals(context.getPackageName())) {
                isForeground = true;
                return;
            }
        }

        isForeground = false;
    }

    /**
     * Marks foreground only when a process named after this package has foreground importance. A
     * null process list, or no such process, sets false.
     */
    public static void checkForegroundProcesses(Context context) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            for(ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(packageName)
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isForeground = true;
                    return;
                }
            }
        }

        isForeground = false;
    }

    /**
     * Used only as the last resort, mirroring the resumed flag kept by onResume and onStop.
     */
    public static void fallbackForegroundState() {
        Logger.debug("Protocol", "Filed to use method OnChangeActivityStatusOne and OnChangeActivityStatusTwo");
        isForeground = resumed;
    }

    /**
     * Each step returns on completion. The next step runs only when the previous one throws, not
     * when it reports background: if the task check sets false without throwing, the process check
     * is never tried.
     */
    public static void updateForegroundState(Context context) {
        // first
        try {
            checkForegroundTasks(context);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // second
        try {
            checkForegroundProcesses(context);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // third
        fallbackForegroundState();
    }

    /**
     * The weight is applied later on the UI thread by AdStateUpdateTask. It is dropped if activity
     * is null.
     */
    public static void setAdViewWeight(String adType, final int iWeight) {
        Logger.verbose(TAG, "SetAdViewWeight sAdType=" + adType + " iWeight=" + iWeight);

        runOnUiThread(new AdStateUpdateTask(adType, iWeight));
    }

    /**
     * Linear search by exact name. When the name is missing, a new item built with 0 is appended
     * and returned, so later lookups of the same name return that same item.
     */
    static RankedItem findOrCreateAdInfo(ArrayList<RankedItem> adInfos, String adType) {
        RankedItem adInfo = null;
        for(int i = 0; i < adInfos.size(); i++) {
            adInfo = adInfos.get(i);
            if(adInfo.getName().equals(adType)) {
                return adInfo;
            }
        }

        adInfo = new RankedItem(adType, 0);
        adInfos.add(adInfo);
        Logger.verbose(TAG, String.format("__checkAndCreateAdInfo create %s AdInfo", adType));
        return adInfo;
    }

    /**
     * The clearing happens later on the UI thread. It is skipped entirely if activity is null.
     */
    public static void clearAllAdViewWeight() {
        Logger.verbose(TAG, "ClearAllAdViewWeight");
        runOnUiThread(new CacheRefreshTask());
    }

    public static void disableAllAdManagers() {
        for (AdBase manager: adManagers.values()) {
            manager.setEnabled2(false);
            // The casts assume the manager registered under ADMOB is an AdmobManager and the one
            // under APPLOVIN is an AppLovinAds; any other type would throw ClassCastException.
            if(manager.getPlacement().equals(ADMOB)) {
                ((AdmobManager)manager).setAdShowing(false);
            }
            if(manager.getPlacement().equals(APPLOVIN)) {
                ((AppLovinAds)manager).setRewardEnabled(false);
            }
        }
    }

    /**
     * Calls pin on every item in the given list in order; an empty list does nothing.
     */
    static void pinAllAdInfos(ArrayList<RankedItem> adInfos) {
        for(int i = 0; i < adInfos.size(); i++) {
            RankedItem adInfo = adInfos.get(i);
            adInfo.pin();
        }
    }

    /**
     * The flag and default weight are applied later on the UI thread by FlagSetTask, not before
     * this method returns.
     */
    public static void enableAdViewWeight(final boolean bEnable, final int iDefalutWeight) {
        Logger.verbose(TAG, "EnableAdViewWeight bEnable=" + bEnable + " iDefalutWeight=" + iDefalutWeight);
        runOnUiThread(new FlagSetTask(bEnable, iDefalutWeight));
    }

    /**
     * Like the three getters below, returns the shared sortedAdInfos list, which the next call to
     * any of them overwrites.
     */
    public static ArrayList<RankedItem> getBannerAdInfos() {
        return computeWeightedList(bannerAdInfos);
    }

    public static ArrayList<RankedItem> getSecondaryAdInfos() {
        return computeWeightedList(secondaryAdInfos);
    }

    public static ArrayList<RankedItem> getAllAdInfos() {
        return computeWeightedList(allAdInfos);
    }

    /**
     * The interstitial ranking, weighted like the others.
     */
    public static ArrayList<RankedItem> getAllAdInfosWeighted() {
        return computeWeightedList(interstitialAdInfos);
    }

    /**
     * Only items with priority above 0 are kept. Pinned items count as defaultAdWeight instead of
     * their own priority. Example: A with priority 3 and 2 shows, pinned B with priority 5 and 4
     * shows, C with priority 0, and defaultAdWeight 10. C is dropped, the weight total is 3 + 10 =
     * 13 and the show total is 2 + 4 = 6. Both A and B get setOffset(13) and setRatio(6) before
     * sorting.
     */
    private static ArrayList<RankedItem> computeWeightedList(ArrayList<RankedItem> adInfos) {
        double fTotalWeightSum = 0;
        double fShorCountSum = 0;
        int i = 0;
        sortedAdInfos.clear();
        for(i = 0; i < adInfos.size(); i++) {
            RankedItem adInfo = adInfos.get(i);
            if(adInfo.getPriority() > 0) {
                sortedAdInfos.add(adInfo);
            }
        }
        for(i = 0; i < sortedAdInfos.size(); i++) {
            RankedItem adInfo = sortedAdInfos.get(i);
            if(adInfo.isPinned()) {
                fTotalWeightSum += defaultAdWeight;
            } else {
                fTotalWeightSum += adInfo.getPriority();
            }
            fShorCountSum += adInfo.getShowCount();
        }

        // The totals are final only after the previous loop, so they are passed to the items in
        // this separate pass.
        for(i = 0; i < sortedAdInfos.size(); i++) {
            RankedItem adInfo = sortedAdInfos.get(i);
            adInfo.setOffset(fTotalWeightSum);
            adInfo.setRatio(fShorCountSum);
        }

        // The order comes from RankedItem's compareTo. An input with no positive-priority items
        // returns an empty list.
        Collections.sort(sortedAdInfos);
        return sortedAdInfos;
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest for non-negative values. For example, 75 px
     * at density 2.0 gives 37.5 + 0.5 = 38 dp.
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Rounds the same way as pxToDp: 10 dp at density 1.5 gives 15.0 + 0.5 = 15.5, which truncates
     * to 15 px.
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5f);
    }
}
