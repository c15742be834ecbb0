package sdk.base.core.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;

import java.util.List;

import app.platform.common.AppInfoUtils;

/**
 * Network and foreground checks shared by the helper and the main activity.
 */
public class NetworkUtil {

    public static boolean isWifi(Context context) {
        return AppInfoUtils.isNetworkType(context, ConnectivityManager.TYPE_WIFI);
    }

    /**
     * True unless this app's process is in the foreground.
     */
    public static boolean isInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.processName.equals(context.getPackageName())) {
                    return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }
}
