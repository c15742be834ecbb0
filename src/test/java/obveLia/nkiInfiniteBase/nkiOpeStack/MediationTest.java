package obveLia.nkiInfiniteBase.nkiOpeStack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import app.platform.common.AppInfoUtils;

import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.tapjoy.Tapjoy;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AdmobManager;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.AppLovinAds;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.IronSourceAdapter;
import obveLia.nkiInfiniteBase.nkiOpeStack.ads.VungleAds;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The mediation as the game drives it through the facades, against the ad networks' stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"obveLia.nkiInfiniteBase.nkiOpeStack"})
public class MediationTest {
    /** The app's ad settings; the mediation reads them once, when it first loads. */
    private static final String[] SETTINGS = {
        "admob_appkey", "admob-interstitial-unit", "admob_appkey_banner", "admob-banner-unit",
        "AppLovinSdkKey", "applovin-key", "appLovin_fullscreen_zoneid", "applovin-zone",
        "facebook_video_id", "facebook-video", "ironSource_appkey", "ironsource-key",
        "mopub_fullscreen_id", "mopub-interstitial", "mopub_video_id", "mopub-video",
        "chartboost_app_id", "chartboost-app", "chartboost_App_Signature", "chartboost-signature",
        "TapJoy_app_id", "tapjoy-app", "TapJoy_offerwall_id", "tapjoy-offerwall", "TapJoy_video_id", "tapjoy-video",
        "unity_gameId", "unity-game", "Vungle_app_id", "vungle-app", "Vungle_placementID_id", "vungle-video",
        "adcolony_app_id", "adcolony-app", "adcolony_fullscreen_id", "adcolony-interstitial", "adcolony_video_id", "adcolony-video",
    };

    private static void config(String key, String value) {
        org.cocos2dx.lib.VddIrmSTV.KRJ_8y1xBxT_E7Oe.h7Hwi(key, value);
    }

    /** The online parameters, as the config server sends them, then the server data saved. */
    private static void online(String... keyValues) throws Exception {
        JSONObject data = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        OnlineConfigAgent.getInstance().receive(data);
        AppInfoUtils.saveServerData("{}");
        idle(1);
    }

    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** What the game's C++ side received, in order. */
    static List<String> game() {
        List<String> events = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxHelper")) {
            if (item.msg.startsWith("sendCustomEventToCpp: ")) {
                events.add(item.msg.substring("sendCustomEventToCpp: ".length()));
            }
        }
        return events;
    }

    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    private static void assertGameGot(String... events) {
        List<String> got = game();
        int at = 0;
        for (String event : events) {
            while (at < got.size() && !got.get(at).equals(event)) {
                at++;
            }
            assertTrue(event + " not in order in " + got, at < got.size());
            at++;
        }
    }

    @Before
    public void startGame() {
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        AppInfoUtils.getInfoByKey("myChannel");
        for (int i = 0; i < SETTINGS.length; i += 2) {
            config(SETTINGS[i], SETTINGS[i + 1]);
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 512L * 1024 * 1024;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        MediationManager.activity = activity;
        InterstitialAd.lastLoadTime = 0;
        MediationManager.clearAllAdViewWeight();
        MediationManager.disableAllAdManagers();
        idle(1);
    }

    @After
    public void stop() {
        MobileAds.setNoFill(false);
        IronSource.setNoFill(false);
        MediationManager.allowAdTimeMillis = 0;
        config("AllowAdTime", "");
        idle(120);
    }

    @Test
    public void serverWeightsEnableNetworksAndRankThemByWeightAndShows() throws Exception {
        online("ad_view_weight_list", "[{\"name\":\"Applovin\",\"value\":30},{\"name\":\"Admob\",\"value\":70},{\"name\":\"Vungle\",\"value\":0}]");
        List<RankedItem> ranked = new ArrayList<RankedItem>(MediationManager.getAllAdInfos());
        assertEquals(2, ranked.size());
        assertEquals("Admob", ranked.get(0).getName());
        assertEquals("Applovin", ranked.get(1).getName());
        assertTrue(AdmobManager.getInstance().isEnabled());
        assertTrue(AppLovinAds.getInstance().isEnabled());
        assertFalse(VungleAds.getInstance().isEnabled());

        ranked.get(0).incrementShowCount();
        assertEquals("Applovin", MediationManager.getAllAdInfos().get(0).getName());
    }

    @Test
    public void flagsAreOnUnlessSetToFalseOnlineOrLocally() throws Exception {
        config("enable_local_off", "false");
        online("enable_online_off", "FALSE", "enable_online_on", "true");
        assertFalse(MediationManager.isFlagEnabled("enable_local_off", "enable_local_off"));
        assertFalse(MediationManager.isFlagEnabled("enable_online_off", "enable_local_on"));
        assertTrue(MediationManager.isFlagEnabled("enable_online_on", "enable_local_off"));
        assertTrue(MediationManager.isFlagEnabled("enable_unset", "enable_unset"));
    }

    @Test
    public void noAdIsShownBeforeTheAllowAdTime() throws Exception {
        config("AllowAdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(30000)));
        MediationManager.fetchData();
        assertFalse(MediationManager.isAllowedByTime());
        InterstitialAd.show(false);
        idle(1);
        assertTrue(logged(InterstitialAd.logTag, "Show, but is not AllowAd"));
        idle(30);
        assertTrue(MediationManager.isAllowedByTime());
    }

    @Test
    public void anAdmobBannerIsReceivedThenShown() throws Exception {
        online(WEIGHTED, "true", "ad_view_weight_list", "[{\"name\":\"Admob\",\"value\":100}]");
        BannerAd.init();
        BannerAd.load();
        idle(10);
        BannerAd.show();
        idle(1);
        assertGameGot("onBannerAdReceive Admob", "onBannerAdShow Admob");
    }

    @Test
    public void anAppLovinInterstitialOpensAndCloses() throws Exception {
        online(WEIGHTED, "true", "ad_view_weight_list", "[{\"name\":\"Applovin\",\"value\":100}]");
        InterstitialAd.init();
        InterstitialAd.load();
        idle(10);
        InterstitialAd.show(false);
        idle(1);
        assertGameGot("onFullscreenAdReceive Applovin", "onFullscreenAdOpen Applovin", "onFullscreenAdClose Applovin");
    }

    @Test
    public void aFacebookRewardedVideoCompletes() throws Exception {
        online(WEIGHTED, "true", "ad_view_weight_list", "[{\"name\":\"Facebook\",\"value\":100}]");
        VideoAd.init();
        VideoAd.load();
        idle(110);
        assertTrue(VideoAd.isVideoReady());
        VideoAd.show();
        idle(1);
        assertGameGot("onVideoAdReceive Facebook", "onVideoAdDisplayed Facebook", "onVideoCompleted", "onVideoAdHidden Facebook");
    }

    @Test
    public void aFailedLoadLeavesTheShowToTheNextNetworkByWeight() throws Exception {
        online(WEIGHTED, "true", "ad_view_weight_list", "[{\"name\":\"Admob\",\"value\":70},{\"name\":\"Applovin\",\"value\":30}]");
        MobileAds.setNoFill(true);
        InterstitialAd.init();
        InterstitialAd.load();
        idle(60);
        InterstitialAd.show(false);
        idle(1);
        assertGameGot("onFullscreenAdLoadFail Admob 3", "onFullscreenAdOpen Applovin");
        assertFalse(game().contains("onFullscreenAdOpen Admob"));
    }

    private static final String WEIGHTED = "ad_view_weight_enable";

    private static String weights(String... nameValues) {
        StringBuilder list = new StringBuilder("[");
        for (int i = 0; i < nameValues.length; i += 2) {
            list.append(i == 0 ? "" : ",").append("{\"name\":\"").append(nameValues[i]).append("\",\"value\":").append(nameValues[i + 1]).append('}');
        }
        return list.append(']').toString();
    }

    private static int count(String event) {
        int n = 0;
        for (String got : game()) {
            n += got.equals(event) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aMoPubInterstitialShowsOnlyOnceLoaded() throws Exception {
        online(WEIGHTED, "true", "ad_view_weight_list", weights("Mopub", "100"));
        InterstitialAd.init();
        InterstitialAd.show(false);
        idle(1);
        assertFalse(game().contains("onFullscreenAdOpen Mopub"));
        InterstitialAd.load();
        idle(10);
        InterstitialAd.show(false);
        idle(1);
        assertGameGot("onFullscreenAdReceive Mopub", "onFullscreenAdOpen Mopub", "onFullscreenAdClose Mopub");
    }

    @Test
    public void aChartboostRewardedVideoCompletes() throws Exception {
        online(WEIGHTED, "true", "ad_view_weight_list", weights("Chartboost", "100"));
        MediationManager.onCreate();
        VideoAd.init();
        VideoAd.load();
        idle(110);
        VideoAd.show();
        idle(1);
        assertGameGot("onVideoAdReceive Chartboost", "onVideoAdDisplayed Chartboost", "onVideoCompleted Chartboost", "onVideoAdHidden Chartboost");
    }

    @Test
    public void anIronSourceBannerFailureCountsAgainstTheBannerAndTheNextNetworkShows() throws Exception {
        online(WEIGHTED, "true", "ad_view_weight_list", weights("IronSource", "60", "Admob", "40"));
        IronSource.setNoFill(true);
        BannerAd.init();
        BannerAd.load();
        idle(30);
        BannerAd.show();
        idle(1);
        assertGameGot("onBannerAdLoadFail IronSource 509", "onBannerAdShow Admob");
        assertTrue(IronSourceAdapter.getInstance().getState() > 0);
        assertEquals(0, IronSourceAdapter.getInstance().getErrorCount());
    }

    @Test
    public void theOfferwallCreditsEarnedCurrencyOnceAndSigned() throws Exception {
        online(WEIGHTED, "true", "ad_view_weight_list", weights("Tapjoy", "100"));
        OfferwallAd.init();
        OfferwallAd.load();
        idle(20);
        assertTrue(OfferwallAd.isOfferwallReady());
        OfferwallAd.show();
        Tapjoy.awardCurrency(30);
        idle(1);
        assertGameGot("onOfferwallAdReceive Tapjoy", "onOfferwallAdDisplayed Tapjoy", "onOfferwallAdHidden Tapjoy", "onOfferwallAdReward Tapjoy 30");
        assertEquals(1, count("onOfferwallAdReward Tapjoy 30"));
        assertEquals(30, Cocos2dxHelper.getIntegerForKey("totalOfferwallTapjoy", 0));
        assertEquals(AppInfoUtils.md5("jiami@#$30#$%"), Cocos2dxHelper.getStringForKey("OfferwallChecknumTapjoy", ""));
    }

    @Test
    public void aUnityVideoRewardsOnlyWhenWatchedToTheEnd() throws Exception {
        online(WEIGHTED, "true", "ad_view_weight_list", weights("Unity3d", "100"));
        VideoAd.init();
        idle(1);
        VideoAd.show();
        idle(1);
        assertGameGot("onVideoAdDisplayed Unity3d", "onVideoCompleted", "onVideoAdHidden Unity3d");
        UnityAds.setNextFinishState(UnityAds.FinishState.SKIPPED);
        VideoAd.show();
        idle(1);
        assertEquals(2, count("onVideoAdHidden Unity3d"));
        assertEquals(1, count("onVideoCompleted"));
    }

    @Test
    public void aVungleVideoPlaysOnceLoaded() throws Exception {
        online(WEIGHTED, "true", "ad_view_weight_list", weights("Vungle", "100"));
        VideoAd.init();
        idle(60);
        VideoAd.show();
        idle(1);
        assertGameGot("onVideoAdDisplayed Vungle", "onVideoCompleted", "onVideoAdHidden Vungle");
    }

    @Test
    public void anAdColonyInterstitialShows() throws Exception {
        online(WEIGHTED, "true", "ad_view_weight_list", weights("AdColony", "100"));
        InterstitialAd.init();
        InterstitialAd.load();
        idle(10);
        InterstitialAd.show(false);
        idle(1);
        assertGameGot("onFullscreenAdReceive AdColony", "onFullscreenAdOpen AdColony", "onFullscreenAdClose AdColony");
    }
}
