/*
 * Builds and sends app-wall network requests. requestPreload and requestAds fill RequestParams and
 * pass them to sendRequest. sendRequest resets the flags for the request, schedules a delayed
 * fallback send on the handler, and hands TtcIdsTask and a ResponseTask to a TaskManager. The
 * fallback and normal paths coordinate through ttcIds and requestFlags, and release tears all of
 * this down.
 */
package com.mintegral.msdk.appwall.preload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mintegral.msdk.appwall.entity.WallTab;
import com.mintegral.msdk.appwall.net.request.WallRequest;
import com.mintegral.msdk.appwall.net.request.WallResponseListener;
import com.mintegral.msdk.base.common.net.NetworkRequest;
import com.mintegral.msdk.base.common.net.RequestParams;
import com.mintegral.msdk.base.common.task.CommonTask;
import com.mintegral.msdk.base.common.task.TaskManager;
import com.mintegral.msdk.base.controller.SDKController;
import com.mintegral.msdk.base.db.CommonDBHelper;
import com.mintegral.msdk.base.utils.CommonMD5;
import com.mintegral.msdk.base.utils.CommonUtil;
import com.mintegral.msdk.base.utils.DeviceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;

public class WallRequester {

    public static final String TAG = WallRequester.class.getSimpleName();

    CommonDBHelper dbHelper;
    Handler handler;
    String ttcIds;
    Context context;
    TaskManager loader;
    /**
     * Keys are the unit id, prefixed by the device UUID when one exists, with _ttc or _post
     * appended; each key starts false in sendRequest.
     */
    Map<String, Boolean> requestFlags = new HashMap<String, Boolean>();

    public WallRequester(Context context) {
        this.context = context;
        // Handler() binds to the constructing thread's looper, so a thread without one gets a
        // looper prepared here, and the delayed fallback runs on that thread.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        handler = new Handler();
    }

    /**
     * Asks for a single ad from the given ad source with request type 2; the sign is the MD5 of
     * the app id followed by the app key.
     */
    public final void requestPreload(String unitId, int adsourceId, WallResponseListener callback) {
        WallRequest request = new WallRequest(context);
        RequestParams params = new RequestParams();
        String appId = SDKController.getInstance().getAppId();
        params.add("app_id", appId);
        params.add("unit_id", unitId);
        params.add("req_type", "2");
        params.add("ad_source_id", String.valueOf(adsourceId));
        String key = SDKController.getInstance().getAppId();
        String md5 = SDKController.getInstance().getAppKey();
        String s = key + md5;
        String sign = CommonMD5.getMD5(s);
        params.add("sign", sign);
        params.add("ad_num", "1");
        params.add("ping_mode", "1");
        params.add("ad_type", "42");
        sendRequest(unitId, request, params, callback);
    }

    public final void requestAds(int category, String unitId, int offset, String excludeIds, WallTab unit, WallResponseListener callback, String reqType) {
        WallRequest request = new WallRequest(context, (byte) 0);
        RequestParams params = new RequestParams();
        String appId = SDKController.getInstance().getAppId();
        params.add("app_id", appId);
        params.add("unit_id", unitId);
        params.add("category", String.valueOf(category));

        params.add("req_type", reqType);
        // Both counts come from the tab, so a tab with ad count 10 and total 30 sends 10 and 30.
        params.add("ad_num", "" + unit.getAdNum());
        params.add("tnum", "" + unit.getTotalNum());
        String s = SDKController.getInstance().getAppId() + SDKController.getInstance().getAppKey();
        params.add("sign", CommonMD5.getMD5(s));
        params.add("ping_mode", "1");

        params.add("only_impression", "1");

        if (!TextUtils.isEmpty(excludeIds)) {
            params.add("exclude_ids", excludeIds);
        }

        // Installed app ids are sent as a JSON array only when at least one exists.
        JSONArray array = new JSONArray();
        List<Long> ids = SDKController.getInstance().getInstallIds();
        if ((ids != null) && (ids.size() > 0)) {
            for (Long id : ids) {
                array.put(id.longValue());
            }
        }

        if (array.length() > 0) {
            String content = CommonUtil.toJsonString(array);
            params.add("install_ids", content);
        }
        // A negative offset leaves the parameter out.
        if (offset >= 0) {
            params.add("offset", String.valueOf(offset));
        }
        params.add("ad_type", "3");
        sendRequest(unitId, request, params, callback);
    }

    private void sendRequest(String unitId, WallRequest request, RequestParams params, WallResponseListener callback) {
        // With a null context, nothing is scheduled or sent and the callback is never called.
        if (context != null) {
            // The flags for this unit are reset to false on each call, so a second request for the
            // same unit and UUID overwrites the flags of the first.
            UUID uuid = DeviceUtil.getUUID();
            if (uuid == null) {
                requestFlags.put(unitId + "_ttc", false);
                requestFlags.put(unitId + "_post", false);
            } else {
                requestFlags.put(uuid + unitId + "_ttc", false);
                requestFlags.put(uuid + unitId + "_post", false);
            }

            TtcIdsTask ttcIdsTask = new TtcIdsTask(this, unitId, uuid);
            // Send the request anyway if the ttc ids lookup takes too long
            timeoutTask = new RequestTimeoutTask(this, unitId, uuid, params, ttcIdsTask, request, callback);
            // The fallback fires after 90000 ms, that is 90 seconds.
            handler.postDelayed(timeoutTask, 90000L);

            ResponseTask requestTask = new ResponseTask(this, params, unitId, uuid, request, callback);
            if (loader == null) {
                loader = new TaskManager(context);
            }
            if (loader != null) {
                loader.execute(ttcIdsTask, requestTask);
            }
        }
    }

    /**
     * When a fallback was ever scheduled, every pending callback and message on the handler is
     * removed, not only the fallback.
     */
    public final void release() {
        if (loader != null) {
            loader.release();
            loader = null;
        }
        if (timeoutTask != null) {
            handler.removeCallbacksAndMessages(null);
        }
        NetworkRequest.cancelAll();
    }

    /**
     * Holds the last fallback scheduled by sendRequest; release checks it before clearing the
     * handler.
     */
    private CommonTask timeoutTask;
}
