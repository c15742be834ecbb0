/*
 * Starts an app-wall preload for one unit id. preload validates the caller's map, refreshes app
 * and wall settings, decides from the app setting whether wall tabs are preloaded at all, and then
 * starts one PreloadTask thread per wall tab. Those tasks and their callbacks report back through
 * notifyPreloadResult and hand ad processing to runThread, which runs it inline or on a new thread
 * depending on MIntegralConstans.PRELOAD_RESULT_IN_SUBTHREAD.
 */
package com.mintegral.msdk.appwall.preload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.appwall.entity.WallSetting;
import com.mintegral.msdk.appwall.entity.WallTab;
import com.mintegral.msdk.appwall.manager.WallSettingManager;
import com.mintegral.msdk.appwall.setting.request.WallSettingRequester;
import com.mintegral.msdk.base.controller.SDKController;
import com.mintegral.msdk.base.utils.CommonLogUtil;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.PreloadListener;
import com.mintegral.msdk.preload.listener.PreloadListenerWrapper;
import com.mintegral.msdk.setting.AppSetting;
import com.mintegral.msdk.setting.SettingManager;
import com.mintegral.msdk.setting.SettingRequester;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppWallPreloader {

    static final String TAG = AppWallPreloader.class.getSimpleName();
    private static AppWallPreloader instance = null;
    /**
     * Bound to the main looper; PreloadTask posts its PreloadPostTask through this handler.
     */
    Handler handler = new PreloadHandler(this, Looper.getMainLooper());

    private AppWallPreloader() {
    }

    /**
     * The lock is taken only while no instance exists, and the check is repeated inside it, so two
     * threads racing here do not both construct one.
     */
    public static AppWallPreloader getInstance() {
        if (instance == null) {
            synchronized (AppWallPreloader.class) {
                if (instance == null) {
                    instance = new AppWallPreloader();
                }
            }
        }
        return instance;
    }

    /**
     * Both branches mark the wrapper notified before calling it, so after one result is delivered
     * for a wrapper, any later success or failure for it is dropped; a null listener is ignored.
     */
    public static void notifyPreloadResult(boolean success, PreloadListenerWrapper listener, String message) {
        if (success) {
            if ((listener != null) && (!listener.isNotified())) {
                listener.markNotified();
                listener.onPreloadSucceed();
            }
        } else {
            if ((listener != null) && (!listener.isNotified())) {
                listener.markNotified();
                listener.onPreloadFaild(message);
            }
        }
    }

    /**
     * With the flag off, run() executes the body on the caller's thread and returns when it
     * finishes; with the flag on, start() runs the body on a new thread and returns at once.
     */
    public static void runThread(Thread pThread) {
        if (!MIntegralConstans.PRELOAD_RESULT_IN_SUBTHREAD) {
            pThread.run();
        } else {
            pThread.start();
        }
    }

    /**
     * Any exception below, including a NumberFormatException from a non-numeric category, is
     * caught by the outer handler and only logged, so the listener gets no result.
     */
    public final void preload(Map<String, Object> paramMap) {
        try {
            PreloadListenerWrapper listener = null;
            String unitId;

            if (!paramMap.containsKey("unit_id")) {
                CommonLogUtil.d(TAG, "preload error,make sure you have unitid");
                return;
            }
            unitId = (String) paramMap.get("unit_id");
            if (TextUtils.isEmpty(unitId)) {
                CommonLogUtil.d(TAG, "preload error,make sure you have correct unitid");
                return;
            }

            // Category 0 means no particular tab was requested; the key is read exactly as spelt.
            int category = 0;
            if ((paramMap.containsKey("catetory"))
                    && (paramMap.get("catetory") != null)) {
                String categoryStr = (String) paramMap.get("catetory");
                category = new Integer(categoryStr);
            }

            if (paramMap.containsKey("preload_result_listener")) {
                PreloadListener listenerSdk = (PreloadListener) paramMap
                        .get("preload_result_listener");
                if (listenerSdk != null) {
                    listener = new PreloadListenerWrapper(listenerSdk);
                }

            }
            // Fresh app settings are requested only when the manager accepts the app id and
            // reports that a refresh is due; that request is not awaited.
            if (SettingManager.getInstance() != null && SettingManager.getInstance().checkAppId(SDKController.getInstance().getAppId())
                    && SettingManager.getInstance().needRefreshSetting(SDKController.getInstance().getAppId(), 1, null)) {
                new SettingRequester().requestSetting(SDKController.getInstance().getContext(), SDKController.getInstance().getAppId(), SDKController.getInstance()
                        .getAppKey());
            }
            try {
                WallSettingRequester controller = new WallSettingRequester(SDKController
                        .getInstance().getContext());
                controller.requestSetting(SDKController.getInstance().getAppId(), SDKController.getInstance()
                        .getAppKey(), unitId);

            } catch (Exception e) {
                e.printStackTrace();
            }
            WallSettingManager.getInstance();
            WallSetting units = WallSettingManager.getWallSetting(SDKController
                    .getInstance().getAppId(), unitId);
            if ((units.getTabs() == null) || (units.getTabs().size() <= 0)) {
                return;
            }

            List<WallTab> pUnitList = units.getTabs();

            AppSetting mNativeProperties = SettingManager
                    .getInstance().getAppSetting(SDKController.getInstance().getAppId());


            // Falls back to the default settings when none are stored for the app id.
            if (mNativeProperties == null) {
                mNativeProperties = SettingManager
                        .getInstance().getDefaultAppSetting();
            }

            int nativeShow = mNativeProperties.getNativeShow();
            int nativeImageAlways = mNativeProperties.getNativeImageAlways();
            String mFacebookUnitId = "";

            String mFacebookPlacementId = "";
            // Native unit values come from the first tab only.
            if (pUnitList.get(0).getNativeUnit() != null) {
                mFacebookUnitId = pUnitList.get(0).getNativeUnit().getUnitId();
                mFacebookPlacementId = pUnitList.get(0).getNativeUnit().getPlacementId();
            }

            // A nativeShow of 0 or 1 skips this block. Any other value first preloads one native
            // ad when a native unit id exists, then stops unless nativeImageAlways is 1. So
            // nativeShow 2 with nativeImageAlways 1 does both steps.
            if ((nativeShow != 1) && (nativeShow != 0)) {
                if (!TextUtils.isEmpty(mFacebookUnitId)) {
                    try {
                        // If this class cannot be loaded, the native preload is skipped and only
                        // logged.
                        Class.forName("com.mintegral.msdk.mtgnative.c.b");
                        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
                        Map map = new HashMap();
                        map.put("layout_type", 0);
                        map.put("unit_id",
                                mFacebookUnitId);
                        map.put("facebook_placementid", mFacebookPlacementId);
                        map.put("ad_num", 1);
                        sdk.preload(map);
                    } catch (Exception ex1) {
                        CommonLogUtil.d(TAG, "please make sure that mintegral_native.jar in the project");
                    }
                }
                if (nativeImageAlways != 1) {
                    return;
                }

            }
            if ((nativeShow == 0) && (nativeImageAlways != 1)) {
                return;
            }

            // Each tab gets its own thread; the first tab uses offset 0 and every later tab uses
            // offset 2.
            for (int i = 0; i < pUnitList.size(); i++) {
                WallTab pUnit = pUnitList.get(i);
                int offset = 0;
                boolean notify = false;
                if (i > 0) {
                    offset = 2;

                }
                // The first tab matching the requested category, or the first tab when category is
                // 0, gets notify; setting category to -1 then stops later tabs from matching
                // unless a tab has category -1. For category 0 and tabs 5 and 7, only the tab 5
                // task notifies.
                if ((category == pUnit.getCategory())
                        || (category == 0)) {
                    notify = true;
                    category = -1;
                }
                Runnable task = new PreloadTask(this, pUnit.getCategory(), unitId, notify, listener, pUnit, offset);
                Thread thread = new Thread(task);
                thread.start();
            }
        } catch (Exception e1) {
            CommonLogUtil.d(TAG, "preload wall error");
        }
    }
}
