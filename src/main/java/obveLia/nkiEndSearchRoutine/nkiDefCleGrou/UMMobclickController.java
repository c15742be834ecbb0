/*
 * Static entry point that the Cocos2d-x game calls to drive several analytics SDKs. The init
 * methods read keys through AppInfoUtils and set a per-SDK flag only when the needed key is
 * present. The task classes check these flags before calling the matching SDK, so an event sent
 * before init skips that SDK. Each tracking method fetches the current Cocos2dx activity and posts
 * a task to its UI thread. The call is dropped when there is no activity.
 */
package obveLia.nkiEndSearchRoutine.nkiDefCleGrou;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.gameanalytics.sdk.GameAnalytics;
import com.kochava.base.Tracker;
import com.reyun.inter.tracking.sdk.iwYeLw;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import game.base.util.app.ExitListenerRegistry;
import game.sdk.util.log.Logger;

import lormeRia.nkiPaSequentialLink.nkiCommonCa.ExitDialogCallback;
import app.platform.common.AppInfoUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class UMMobclickController {

    static boolean isActive = true;
    /**
     * These flags are package-private so the task classes in this package can read them. Each
     * stays false until its init method finds a non-empty key.
     */
    static boolean isKochavaInit = false;
    static boolean isReyunInit = false;
    static boolean isGameAnalyticInit = false;

    /**
     * The task classes use this tag when they log caught exceptions.
     */
    final static String TAG = UMMobclickController.class.getSimpleName();

    /**
     * This is read once, when the class loads. The methods below call Cocos2dxHelper.getActivity()
     * again on each use instead of relying on it.
     */
    public static Cocos2dxActivity sActivity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();

    private static final String CATEGORY = "game";

    /**
     * The online config's value for the key, or the empty string until the online config has it;
     * callers cannot tell a missing key from an empty value.
     */
    public static String getOnlineConfigValue(String key) {
        return OnlineConfigAgent.getInstance().getConfigParams(Cocos2dxActivity.getContext(), key);
    }

    static UmengOnlineConfigureListener m_sOnlineListener = new OnlineConfigReceiver();
    static ExitListenerRegistry.AppExitCallback m_sAppExitListener = new AppExitKillHandler();
    static ExitDialogCallback mExitListener = new ExitDialogBridge();


    /**
     * Does nothing when the WelriTix app key is empty. The channel may still be empty and is
     * passed through as it is. The flag lives on SdkHelper, not here, so other classes can read it
     * too.
     */
    public static void initWelriTixSDK(Context context) {
        String appKey = AppInfoUtils.getInfoByKey("WelritixAppKey");
        String channel = AppInfoUtils.getInfoByKey("myTDChannel");
        if (!TextUtils.isEmpty(appKey)) {
            TCAgent.init(context, appKey, channel);
            AppInfoUtils.isWelriTixInit = true;
            // Uncaught-exception reporting is switched on only after init, and only when an app
            // key was found.
            TCAgent.setReportUncaughtExceptions(true);
            Logger.log("测试", "welriTix 初始化完毕");
            Logger.log("测试", "welriTix channel:" + channel);
        }
    }

    public static void initGameAnalyticSDK(Activity activity) {
        try {
            String gameKey = AppInfoUtils.getInfoByKey("gameAnalytic_game_key");
            String secretKey = AppInfoUtils.getInfoByKey("gameAnalytic_secret_key");
            // Both keys are required. If only one is set, GameAnalytics stays off.
            if (!TextUtils.isEmpty(gameKey) && !TextUtils.isEmpty(secretKey)) {
                // The flag is set before the SDK call. If initializeWithGameKey throws, the catch
                // leaves the flag true.
                isGameAnalyticInit = true;
                GameAnalytics.initializeWithGameKey(activity, gameKey, secretKey);
                Logger.log(TAG, "game key " + gameKey);
                // The secret is masked in the log, while the game key is logged as it is.
                Logger.log(TAG, "secretKey key " + "***");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, e.getMessage());
        }
    }

    public static void initKochavaSDK(Context context) {
        String appKey = AppInfoUtils.getInfoByKey("kochavaAppKey");
        if (!TextUtils.isEmpty(appKey)) {
            // There is no try here. The flag is set first, so an exception from the builder
            // reaches the caller with isKochavaInit already true.
            isKochavaInit = true;
            //kochava sdk 初始化
            Tracker.h7Hwi_2 configuration = new Tracker.h7Hwi_2(context).h7Hwi(appKey).h7Hwi(3);
            Tracker.h7Hwi(configuration);
            Logger.log("测试", "kochava 初始化完毕");
        }
    }

    /**
     * Reuses the WelriTix channel key, so both SDKs report under the same channel. An empty
     * channel does not block init; only an empty app id does.
     */
    public static void initReYunSDK(Context context) {
        try {
            String channel = AppInfoUtils.getInfoByKey("myTDChannel");
            String appId = AppInfoUtils.getInfoByKey("reyun_app_id");
            if (!TextUtils.isEmpty(appId)) {
                // As with GameAnalytics, the flag is raised before the ReYun calls. A failure
                // caught below leaves it set.
                isReyunInit = true;
                iwYeLw.h7Hwi(context, appId, channel);
                iwYeLw.h7Hwi(iwYeLw.VddIrmSTV());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, e.getMessage());
        }
    }

    /**
     * Whether SdkInitTask runs depends on an activity existing at this moment. Without one,
     * nothing is initialized and this method does not retry.
     */
    public static void initSdk() {
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SdkInitTask(activity));
        }
    }

    /**
     * This runs on the calling thread, not through runOnUiThread, so it takes effect before any
     * task that is already queued.
     */
    public static void setDebugMode(boolean debugMode) {
        Logger.logInfo("UMMobclickController", "setDebugMode=" + String.valueOf(debugMode));
        MobclickAgent.setDebugMode(debugMode);
        OnlineConfigAgent.getInstance().setDebugMode(debugMode);
    }

    public static void onResume() {
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ResumeTrackingTask(activity));
        }
    }

    /**
     * This uses the same posting pattern as onResume. A pause called from another thread is queued
     * behind any earlier tracking task.
     */
    public static void onPause() {
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new PauseTrackingTask(activity));
        }
    }

    public static void beginLogPageView(String classPath) {
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new PageStartTask(classPath, activity));
        }
    }

    public static void endLogPageView(String classPath) {
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new PageEndTask(classPath, activity));
        }
    }

    /**
     * channelId is passed to EventTrackingTask along with the event id.
     */
    public static void trackEvent(String channelId, String eventId) {
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new EventTrackingTask(channelId, eventId, activity));
        }
    }

    public static void trackEventValue(final String eventId, final int value) {
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new EventValueTask(eventId, value, activity));
        }
    }

    /**
     * runOnUiThread runs at once on the UI thread and queues from other threads. Calls made from
     * one thread therefore keep their order, so begin and end pairs reach the SDKs in sequence.
     */
    public static void beginEvent(String eventId) {
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new BeginEventTask(eventId, activity));
        }
    }

    public static void endEvent(String eventId) {
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new EventEndTask(eventId, activity));
        }
    }

    /**
     * The labelled variants pass the activity first, unlike the unlabelled constructors.
     */
    public static void beginEventWithLabel(String eventId, String label) {
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new EventBeginWithLabelTask(activity, eventId, label));
        }
    }

    public static void endEventWithLabel(String eventId, String label) {
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new EventEndWithLabelTask(activity, eventId, label));
        }
    }

    public static void updateOnlineConfig() {
        Logger.logInfo("UMMobclickController", "updateOnlineConfig");
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity != null) {
            // OnlineConfigUpdateTask gets no activity. The activity here only supplies the UI
            // thread.
            activity.runOnUiThread(new OnlineConfigUpdateTask());
        }
    }
}
